package app.compat

import android.os.Build
import java.util.Locale

/** Compatibility methods for [android.os.Build.VERSION] */
object BuildCompat {

    @JvmField
    val BASE: Int = 0

    init {
        val sdkInt = Build.VERSION.SDK_INT
        val reader = ExtensionVersionReader
        // The extension versions are read for these ids; the results are not kept.
        if (sdkInt >= 30) {
            // Each id is read only when SDK_INT is at least 30, even for ids above 30.
            reader.getVersion(30)
        }
        if (sdkInt >= 30) {
            reader.getVersion(31)
        }
        if (sdkInt >= 30) {
            reader.getVersion(33)
        }
        if (sdkInt >= 30) {
            reader.getVersion(1000000)
        }
    }

    /**
     * Checks whether a preview build's [buildCodename] is equal to or after [codename].
     * Release builds never match.
     */
    @JvmStatic
    fun isAtLeast(codename: String, buildCodename: String): Boolean {
        // Release builds report the codename "REL", so they never count as a preview of any
        // codename.
        return if ("REL" == buildCodename) {
            false
        } else {
            // Both sides are uppercased with the root locale, so "tiramisu" and "Tiramisu" compare
            // alike in any device locale; the comparison is plain string order.
            buildCodename.uppercase(Locale.ROOT) >= codename.uppercase(Locale.ROOT)
        }
    }

    /**
     * Checks if the code is running on Android 12 or later, before or after API finalization.
     */
    @JvmStatic
    val isAtLeastS: Boolean
        get() = Build.VERSION.SDK_INT >= 31 ||
            (Build.VERSION.SDK_INT >= 30 && isAtLeast("S", Build.VERSION.CODENAME))

    /**
     * Checks if the code is running on Android 13 or later, before or after API finalization.
     */
    @JvmStatic
    val isAtLeastTiramisu: Boolean
        get() = Build.VERSION.SDK_INT >= 33 ||
            (Build.VERSION.SDK_INT >= 32 && isAtLeast("Tiramisu", Build.VERSION.CODENAME))
}
