package app.resume

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Ends a network loader's wait with the loaded ad or the load's error; later callbacks of the same load are dropped. */
object ResumeHelpers {
    fun <T> resumeWithValue(value: T, continuation: CancellableContinuation<T>) {
        if (continuation.isActive) continuation.resume(value)
    }

    fun resumeWithError(continuation: CancellableContinuation<*>, error: Throwable) {
        if (continuation.isActive) continuation.resumeWithException(error)
    }
}
