package app.concurrent

/** Something running that can be cancelled. */
fun interface Cancellable {
    fun cancel()
}
