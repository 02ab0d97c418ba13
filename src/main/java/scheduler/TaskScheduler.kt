package scheduler

import android.content.Context
import app.support.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs the work that starts when the user unlocks the device (the screen-on popup check): one run
 * at a time, a new schedule() replacing the running one.
 */
class TaskScheduler {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var job: Job? = null
        private set

    /** The work to run; the Application sets it (the screen-on popup loop). */
    var task: (suspend (Context) -> Unit)? = null

    fun schedule() {
        val work = task ?: return
        job?.cancel()
        job = scope.launch { work(Analytics.appContext()) }
    }

    companion object {
        @JvmField
        val shared = TaskScheduler()
    }
}
