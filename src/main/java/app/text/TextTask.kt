package app.text

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** One run of [controller]'s popup check with [context]. */
class TextTask(
    private val context: Context,
    private val controller: TextController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.check?.invoke(context)
    }
}
