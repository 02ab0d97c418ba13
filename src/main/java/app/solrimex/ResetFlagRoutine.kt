/*
 * A coroutine body that, each time it is invoked, sets the view model's busy state to false and
 * returns Unit without suspending.
 */
package app.solrimex

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ResetFlagRoutine(
    private val viewModel: SolriMexViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.busy.value = false
        return Unit
    }
}
