package app.db

/**
 * The ad request limit state: whether requests may be made, since when they are counted and the
 * request windows loaded from the request database.
 */
class AppFlags {
    @JvmField
    var timestamp: Long = 0L
    @JvmField
    val requests = ArrayList<Any?>()
    @Volatile
    var isOn: Boolean = true
        private set

    fun setEnabled(enabled: Boolean) {
        isOn = enabled
    }

    companion object {
        @JvmField
        val instance = AppFlags()
    }
}
