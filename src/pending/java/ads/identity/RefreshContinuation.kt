/*
 * Runs as a coroutine body that sends a refresh event for the owner and then schedules a flush.
 * The label 0 branch dispatches the event, returning early if that call suspends. When the
 * coroutine resumes, the label 1 branch continues, and either path ends by calling scheduleFlush
 * once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.identity

import ads.config.ConfigKind
import app.strings.StringDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

class RefreshContinuation(
    val owner: EventTracker,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Each call builds a fresh instance with the same owner, so every run starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        RefreshContinuation(owner, completion as Continuation<Unit>)

    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as RefreshContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // A null appToken throws before any dispatch, so no flush is scheduled.
                val d = owner.appToken ?: run {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.c("tsTUvNaZyr7XuLzdfsHmzcTZ1g=="))
                    throw NullPointerException()
                }
                val w = ConfigKind.REFRESH
                // Set before the call so a resume lands in branch 1.
                label = 1
                if (EventTracker.dispatchEventSimple(owner, d, w, this) == coroutineSuspended
                ) return coroutineSuspended
            }

            // Resumed after the suspended dispatch.
            1 -> {
                // Rethrows a dispatch failure, which skips the flush.
                result.getOrThrow()
            }

            else -> throw IllegalStateException(StringDecoder.c("tK/buoK/2HGZ3LzZqsDYgIPPz83h09lxddi82LrUtpmKzs+pu5O80t/Z3ObK4rY="))
        }
        owner.scheduleFlush()
        return Unit
    }
}
