package app.remote

import app.config3.SaveConfigsContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import remote.RemoteConfigManager
import java.security.MessageDigest

/** Follows the remote config's fetches: hashes its content and saves its values when they come. */
class Hasher {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The SHA-256 of [content], as lower-case hex. */
    fun hash(content: String): String =
        MessageDigest.getInstance("SHA-256").digest(content.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** Tells the remote config's listener that a fetch has been taken in. */
    fun onComplete() = RemoteConfigManager.instance.onFetched()

    companion object {
        @JvmField
        val instance = Hasher()
    }
}

/** Saves the current values of the remote config [keys] in the config database. */
suspend fun saveConfigKeys(keys: List<String>?) = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (SaveConfigsContinuation(keys, null) as suspend CoroutineScope.() -> Unit).invoke(this)
}
