package launch

import android.os.SystemClock

/** When the process and the Application started, for the start's timing. */
object StartupTracker {
    @JvmStatic
    val processStartMillis: Long = SystemClock.elapsedRealtime()

    @JvmStatic
    var appCreatedMillis: Long = 0L
        private set

    @JvmStatic
    fun onAppCreated() {
        appCreatedMillis = SystemClock.elapsedRealtime()
    }

    /** Milliseconds from the process start to the end of Application.onCreate, or -1 before it ended. */
    @JvmStatic
    fun startupDuration(): Long = if (appCreatedMillis == 0L) -1L else appCreatedMillis - processStartMillis
}
