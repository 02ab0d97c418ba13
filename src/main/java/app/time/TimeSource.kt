package app.time

/** A source of the current time in milliseconds. */
fun interface TimeSource {
    fun getTime(): Long
}
