/*
 * Holds one process-wide coroutine scope on the Default dispatcher. Its SupervisorJob keeps one
 * failed child from cancelling the others.
 */
package watchdog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Runs the start's timeout checks. */
class InitWatchdog {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    companion object {
        @JvmField
        val instance = InitWatchdog()
    }
}
