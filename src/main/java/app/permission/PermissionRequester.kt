package app.permission

import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.content.Context

import app.strings.StringDecoder

class PermissionRequester {

    var manageStorageLauncher: ActivityResultLauncher<Intent>? = null
    var permissionLauncher: ActivityResultLauncher<String>? = null

    fun requestStoragePermission(fragment: Fragment, onResult: (Boolean) -> Unit) {
        val context = fragment.requireContext()
        if (storagePermissions.hasStorageAccess(context)) return

        manageStorageLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            result?.let {
                onResult(storagePermissions.hasStorageAccess(context))
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            permissionLauncher = fragment.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted: Boolean ->
                onResult(isGranted)
            }
        }
    }

    /** Registers the fragment's storage-permission launchers; [onResult] gets whether access was granted. */
    fun register(fragment: Fragment, onResult: (Any?) -> Unit) = requestStoragePermission(fragment) { onResult(it) }

    /** Asks for storage access through the launchers [register] set up. */
    fun launch() = openStorageSettings()

    fun openStorageSettings() {
        // Android 11 ve üzeri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val intent = Intent(StringDecoder.decode("")).apply {
                    data = Uri.fromParts(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        null,
                    )
                }
                manageStorageLauncher?.launch(intent)
            } catch (e: Exception) {
                // Açılamazsa ikinci bir intent dene
                val fallbackIntent =
                    Intent(StringDecoder.decode(""))
                manageStorageLauncher?.launch(fallbackIntent)
            }
            return
        }

        // Android 10 ve altı → normal runtime izin sistemi
        if (storagePermissions.isFeatureEnabled()) {
            permissionLauncher?.launch(StringDecoder.decode(""))
            return
        }

        // Bayrak kapalıysa ayar intent'ini aç
        val intent = Intent(
            StringDecoder.decode(""),
        ).apply {
            data = Uri.fromParts(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null,
            )
        }
        manageStorageLauncher?.launch(intent)
    }

    companion object {
        val storagePermissions = StoragePermissions

        @JvmStatic
        fun isGranted(activity: FragmentActivity?): Boolean = activity != null && storagePermissions.hasStorageAccess(activity)

        @JvmStatic
        fun hasStorageAccessInActivity(activity: FragmentActivity?): Boolean = storagePermissions.hasStorageAccessInActivity(activity)

        @JvmStatic
        fun hasStorageAccess(context: Context): Boolean = storagePermissions.hasStorageAccess(context)
    }
}
