package trash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** Holds the background job that purges the trash bin by its retention rules while the app runs. */
class TrashBinCleaner {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var job: Job? = null

    companion object {
        @JvmStatic
        val instance: TrashBinCleaner by lazy { TrashBinCleaner() }
    }
}
