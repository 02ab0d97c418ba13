package app.storage

/** A stored yes/no flag kept under [key]. */
class DocumentFlag(key: String, defaultValue: Boolean) {
    private val pref = LongPref(key, defaultValue)

    fun read(): Boolean = pref.read() as Boolean

    fun write(value: Boolean) {
        pref.write(value)
    }
}
