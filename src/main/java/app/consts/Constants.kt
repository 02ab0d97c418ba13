package app.consts

import android.app.Activity

/** Opens the trash bin screen; [fromHome] tells whether it was opened from the home screen's tools. */
interface Constants {
    fun showTrash(activity: Activity, fromHome: Boolean)
}
