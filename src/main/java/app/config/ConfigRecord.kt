package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import prefs.Preference

/** The remote config's content and the hash of the content last taken in. */
class ConfigRecord {
    private val hashPref = Preference("remote_config_hash", "")

    /** The remote values, by key in key order. */
    val content: String get() = FirebaseRemoteConfig.getInstance().all.toSortedMap().toString()

    val savedHash: String get() = hashPref.get()

    fun updateHash(hash: String) = hashPref.set(hash)

    companion object {
        @JvmField
        val instance = ConfigRecord()
    }
}
