/*
 * Holds three independent checks that read build constants, file presence and a global system
 * setting. None of them stores its result, so each call reads these again.
 */
package device

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.io.File

/** Checks on the device the app runs on. */
object DeviceChecks {
    /**
     * Places where an su binary is looked for. Finding any one of them counts as root access.
     */
    private val suPaths = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
        "/system/bin/.ext/.su", "/system/usr/we-need-root/su-backup", "/data/local/xbin/su",
        "/data/local/bin/su", "/data/local/su", "/su/bin/su",
    )

    /**
     * A null TAGS fails the == true test, so then only the file checks decide.
     */
    @JvmStatic
    fun hasRootAccess(context: Context): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }

    /**
     * Any single match on these build values is enough to return true.
     */
    @JvmStatic
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.PRODUCT == "google_sdk" || Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu"

    /**
     * The setting defaults to 0 when absent, so this returns true only when it is set to exactly
     * 1.
     */
    @JvmStatic
    fun isUsbDebugging(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) == 1
}
