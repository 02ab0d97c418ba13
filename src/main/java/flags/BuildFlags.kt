package flags

import android.content.pm.ApplicationInfo
import app.support.Analytics

/** Build-time switches, read from the installed app's flags. */
object BuildFlags {
    /** True in a debuggable build. */
    @JvmStatic
    val debug: Boolean
        get() = (Analytics.mainApp.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Whether the app checks the remote black list of apps; a release build does. */
    @JvmStatic
    val blackListApp: Boolean
        get() = !debug
}
