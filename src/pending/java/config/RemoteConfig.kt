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

    companion object {
        @JvmField
        val instance = RemoteConfig()
    }
}
