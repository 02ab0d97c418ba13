package compat

import android.app.Activity

object ActivityHelper {
    /** Recreates [activity] so that it shows the settings as they are now. */
    @JvmStatic
    fun refresh(activity: Activity) = activity.recreate()
}
