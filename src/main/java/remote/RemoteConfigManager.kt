package remote

import app.dispatch.DispatchLambda
import app.remote.Hasher
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The app's remote settings: fetched through Firebase Remote Config, read by key. */
class RemoteConfigManager {
    var blackListApp: Boolean = false
    var onFetched: () -> Unit = {}
    var lastFetchMillis: Long = 0L
        private set

    /** Fetches and activates the remote values, at most once per fetch interval unless [force]; saves them when taken in. */
    fun fetch(force: Boolean) {
        val config = FirebaseRemoteConfig.getInstance()
        val now = System.currentTimeMillis()
        val interval = config.settings.minimumFetchIntervalInSeconds * 1000L
        if (!force && lastFetchMillis != 0L && now - lastFetchMillis < interval) return
        lastFetchMillis = now
        // A fetch taken in saves the values (Hasher's completion, which then calls onFetched).
        config.fetchAndActivate { success -> DispatchLambda(Hasher.instance, 2).invoke(success) }
    }

    /** Fetches the remote values unless the last fetch is still within the fetch interval. */
    fun refresh() = fetch(false)

    companion object {
        @JvmField
        val instance = RemoteConfigManager()

        @JvmStatic
        fun getString(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)
    }
}
