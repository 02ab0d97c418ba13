package trash

import app.trashbin.TrashBinHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

/**
 * Purges the files that the bin's retention no longer keeps, then again after each cleanup
 * interval for as long as [cleaner]'s job runs.
 */
class TrashBinCleanJob(
    private val cleaner: TrashBinCleaner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val bin = TrashBinHolder.getTrashBin() ?: return
            bin.triggerCleanup()
            val hours = bin.getTrashConfig().cleanupIntervalHours
            if (hours <= 0) return
            delay(TimeUnit.HOURS.toMillis(hours.toLong()))
        }
    }
}
