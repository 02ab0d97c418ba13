package app.access

import android.app.Activity
import app.main.actions.MainViewModel

/** A screen that asks for storage access, with the view model that keeps the answer. */
class PermissionBridge(val activity: Activity, val mainViewModel: MainViewModel)
