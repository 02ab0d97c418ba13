package app.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import app.storage.LongPref

import app.strings.StringDecoder

/**
 * Depolama izni yardımcıları.
 */
object StoragePermissions {
    /**
     * Kayıtlı bayrağın değerini döndürür (varsayılan: true).
     */
    fun isFeatureEnabled(): Boolean {
        val featureToggle = LongPref(StringDecoder.decode(""), true)
        return featureToggle.read() as Boolean
    }

    /**
     * Storage okuma izni olup olmadığını belirtir.
     * @param context Context
     */
    @JvmStatic
    fun hasStorageAccess(context: Context): Boolean {
        // Android 11 ve üzeri için: tüm dosyalara erişim izni
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            // Android 10 ve altı için: çalışma zamanı izni
            ContextCompat.checkSelfPermission(
                context.applicationContext,
                StringDecoder.decode(""),
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * İzin için gerekçe gösterilip gösterilmeyeceğini belirtir.
     * @param activity Activity
     */
    /** Storage access for a context that may be gone (a detached fragment's activity): none then. */
    @JvmName("hasStorageAccessOrNone")
    fun hasStorageAccess(context: Context?): Boolean = context != null && hasStorageAccess(context)

    /** Whether the app may move or delete the user's files: it needs storage access for that. */
    @JvmStatic
    fun canModifyFiles(activity: android.app.Activity): Boolean = hasStorageAccess(activity)

    fun hasStorageAccessInActivity(activity: FragmentActivity?): Boolean {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return false
            }

            return ActivityCompat.shouldShowRequestPermissionRationale(
                activity,
                StringDecoder.decode(""),
            )
        } else {
            return false
        }
    }
}
