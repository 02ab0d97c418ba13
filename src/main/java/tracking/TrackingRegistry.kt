package tracking

import app.model2.ConfigValueReader

/** Where the trackers read their remote switches from. */
class TrackingRegistry {
    var reader: ConfigValueReader? = null

    /** The remote value under [key], or null before a reader is set. */
    fun value(key: String): Any? = reader?.read(key)

    companion object {
        @JvmField
        val instance = TrackingRegistry()
    }
}
