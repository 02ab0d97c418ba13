package app.config3

import remote.RemoteConfigManager
import java.util.concurrent.atomic.AtomicBoolean

/** The remote config's current values by key, and whether the user unlocked the device since the app last opened. */
class Hasher {
    /** Sets whether the user unlocked the device since the app last opened. */
    fun setEnabled(enabled: Boolean) = flag.set(enabled)

    companion object {
        @JvmField
        val instance = Hasher()

        @JvmField
        val flag = AtomicBoolean(false)

        @JvmStatic
        fun hash(key: String): String = RemoteConfigManager.getString(key)
    }
}
