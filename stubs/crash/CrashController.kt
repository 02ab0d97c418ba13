// Stand-in for Firebase Crashlytics' CrashlyticsController (the members the merged app.data.DispatchCallable calls); Crashlytics is not served.
package crash

import android.os.Bundle
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import files.FileCleaner
import java.io.File
import java.io.FilenameFilter
import java.util.concurrent.Executor

class CrashController(
    @JvmField val fileHolder: Lazy<File>,
    @JvmField val reportHolder: Lazy<FileCleaner>,
    @JvmField val backgroundWorker: BackgroundWorker,
    @JvmField val analyticsEventLogger: AnalyticsEventLogger
) {
    @JvmField val reportActionSource = TaskCompletionSource<Void?>()
    @JvmField val dataCollection = DataCollection()
    @JvmField val handledSessions = mutableListOf<String>()

    class DataCollection {
        @JvmField val approvalSource = TaskCompletionSource<Void?>()
    }

    class BackgroundWorker(@JvmField val executor: Executor)

    /** Where Crashlytics logs its analytics events (a fatal crash as "_ae"). */
    fun interface AnalyticsEventLogger {
        fun logEvent(name: String, params: Bundle?)
    }

    /** After approval: the stored session files are handed on as the reports to send (none are sent here). */
    class SendReportsContinuation(@JvmField val owner: Any?, @JvmField val executor: Executor) :
        SuccessContinuation<Any?, Any?> {
        override fun then(result: Any?): Task<Any?> = Tasks.forResult(result)
    }

    companion object {
        @JvmField
        val FILE_FILTER = FilenameFilter { _, name -> name.startsWith(".ae") }

        @JvmStatic
        fun handleSession(controller: CrashController, sessionId: String, onShutdown: Boolean) {
            synchronized(controller.handledSessions) { controller.handledSessions.add(sessionId) }
        }
    }
}
