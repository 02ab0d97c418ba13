/*
 * A suspend function object whose only work is one refresh that keeps earlier values. Its
 * constructor arguments are not stored.
 */
package reminder

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Re-reads the reminder's remote id, title and text. */
class ReminderTask(
    @Suppress("UNUSED_PARAMETER") reminders: Reminders,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReminderConfig.instance.refresh(false)
    }
}
