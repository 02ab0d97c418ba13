package app.core

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.core.content.FileProvider
import app.support.Analytics
import java.io.File
import java.io.Serializable

/** The app's intent helpers: intents for its screens, extras from pairs, and starting them. */
object IntentHelper {
    const val APP_ID = "com.rennelio.all"

    /** An intent for the app's own [cls]. */
    @JvmStatic
    fun intentFor(cls: Class<*>): Intent = Intent().setClassName(APP_ID, cls.name)

    /** Points [intent] at the app's own [cls]. */
    @JvmStatic
    fun setClass(intent: Intent, cls: Class<*>): Intent = intent.setClassName(APP_ID, cls.name)

    /** An intent for [action]. */
    @JvmStatic
    fun forAction(action: String): Intent = Intent(action)

    /** The authority of the app's FileProvider, as the manifest declares it. */
    const val FILE_PROVIDER = "$APP_ID.fileprovider"

    /** [uri] as another app may read it: a file's URI becomes the app's FileProvider content:// URI. */
    @JvmStatic
    fun sharedUri(uri: Uri): Uri =
        if (uri.scheme == ContentResolver.SCHEME_FILE) FileProvider.getUriForFile(Analytics.appContext(), FILE_PROVIDER, File(uri.path!!)) else uri

    /** Makes [intent] view [uri] as [mimeType], readable by the app that takes it. */
    @JvmStatic
    fun viewIntent(intent: Intent, uri: Uri?, mimeType: String?): Intent =
        intent.setAction(Intent.ACTION_VIEW).setDataAndType(uri?.let(::sharedUri), mimeType)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

    @JvmStatic
    @JvmName("putExtraArray")
    fun putExtras(intent: Intent, extras: Array<out Pair<String, Any?>>): Intent {
        for ((key, value) in extras) {
            when (value) {
                null -> intent.removeExtra(key)
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("extra $key of type ${value.javaClass.name}")
            }
        }
        return intent
    }

    @JvmStatic
    fun putExtras(intent: Intent, vararg extras: Pair<String, Any?>): Intent = putExtras(intent, extras)

    /** Starts [intent] from [activity], and finishes [activity] when [finish]. */
    @JvmStatic
    fun start(intent: Intent, activity: Activity?, finish: Boolean) {
        activity ?: return
        activity.startActivity(intent)
        if (finish) activity.finish()
    }
}
