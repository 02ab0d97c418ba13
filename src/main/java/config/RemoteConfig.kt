package config

import app.strings.StringDecoder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Flags of the screens read from the remote settings. */
class RemoteConfig {
    /** Whether the language screen's native banner uses its alternate layout. */
    @JvmField
    val useAlternateBanner: () -> Boolean = {
        FirebaseRemoteConfig.getInstance().getBoolean(StringDecoder.decode(""))
    }

    /** Whether a link with no remote value falls back to the remote default rather than the built-in one. */
    val supportRemoteUrl: Boolean
        get() = FirebaseRemoteConfig.getInstance().getBoolean(StringDecoder.decode(""))

    companion object {
        @JvmField
        val instance = RemoteConfig()

        @JvmStatic
        fun getString(key: remote.RemoteKey): String = FirebaseRemoteConfig.getInstance().getString(key.name)

        /** The remote settings' default for [url], or [url] itself when they have none. */
        @JvmStatic
        fun defaultValue(url: String): String = FirebaseRemoteConfig.getInstance().getString(url).ifBlank { url }
    }
}
