package app.text

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** Runs the text popup check when the app's action receiver asks for it. */
object TextController {
    @JvmField
    var job: Job? = null

    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The popup check to run; the popup side sets it. */
    @JvmField
    var check: (suspend (Context) -> Unit)? = null
}
