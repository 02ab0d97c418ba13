/*
 * Lets Java-style coroutine code call kotlinx.coroutines. Function2 blocks are cast to suspend
 * lambdas and passed to launch, async or withContext, and delay and withContext return the
 * suspended marker or the result directly. The suppression lets throwOnFailure name
 * Result.Failure, which the standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** The coroutine helpers that the shrunk code calls, handed on to kotlinx.coroutines and Kotlin. */
object CoroutineUtils {
    /** Throws the failure that a resumed coroutine step was handed, as Kotlin's own helper does. */
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        // The resume value is either a plain result or a Result.Failure wrapper; only the wrapper
        // is thrown, so normal values pass.
        if (result is Result.Failure) throw result.exception
    }

    @JvmStatic
    fun ensureSuccess(result: Any?) = throwOnFailure(result)

    /** Java form of `scope.launch(context) { block }`; a set bit 0 of [mask] means no context. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    /**
     * Uses the scope's own context and the default start.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /**
     * Alias of launch with the same mask rule: mask 3 drops the context, and mask 2 keeps it when
     * it is not null.
     */
    @JvmStatic
    fun launchTask(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        launch(scope, context, block, mask)

    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
        launch(scope, context, block, mask)

    /**
     * Same context rule as launch; the Deferred completes with the block's result or its failure.
     */
    @JvmStatic
    fun <T> async(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<T>, Any?>, mask: Int): Deferred<T> =
        scope.async(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> T)

    @JvmStatic
    fun <T> asyncCoroutine(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<T>, Any?>, mask: Int): Deferred<T> =
        async(scope, context, block, mask)

    /** Java form of `withContext(context, block)`, the caller's continuation first. */
    @JvmStatic
    fun withContext(continuation: Continuation<Any?>, context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        suspend { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun withContextCoroutine(continuation: Continuation<Any?>, context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        withContext(continuation, context, block)

    /**
     * Returns the suspended marker and later resumes continuation after millis. For millis of zero
     * or less, delay returns at once, so Unit comes back directly.
     */
    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<Unit>): Any? =
        suspend { kotlinx.coroutines.delay(millis) }.startCoroutineUninterceptedOrReturn(continuation)

    /** Runs one resumed step of a Java state machine whose form declares a checked exception (Kotlin throws it unchecked). */
    @JvmStatic
    fun resume(step: java.util.concurrent.Callable<Any?>): Any? = step.call()

    /**
     * The list is a fixed-size view over the array: a write through either shows in both, and
     * adding or removing throws.
     */
    @JvmStatic
    fun <T> arrayToList(items: Array<T>): List<T> = items.asList()

    /**
     * Throws NoSuchElementException on an empty list.
     */
    @JvmStatic
    fun <T> firstOf(items: List<T>): T = items.first()

    @JvmStatic
    fun cancel(job: Job?) {
        // A null job is ignored; a null cause gives the default CancellationException.
        job?.cancel(null)
    }

    @JvmStatic
    fun cancelJob(job: Job?) = cancel(job)

    /**
     * Copies the elements into a new ArrayList, so later changes to the array are not seen.
     */
    @JvmStatic
    fun <T> listOf(items: Array<T>): ArrayList<T> = arrayListOf(*items)

    @JvmStatic
    fun <T> arrayListOf(items: Array<T>): ArrayList<T> = kotlin.collections.arrayListOf(*items)
}
