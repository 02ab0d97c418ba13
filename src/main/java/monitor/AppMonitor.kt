package monitor

/** Watches the app for crashes: counts them and keeps the last one, then lets the previous handler run. */
class AppMonitor {
    @Volatile
    var crashCount: Int = 0
        private set

    @Volatile
    var lastCrash: Throwable? = null
        private set

    private var started = false

    @Synchronized
    fun start() {
        if (started) return
        started = true
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            crashCount++
            lastCrash = error
            previous?.uncaughtException(thread, error)
        }
    }

    companion object {
        @JvmField
        val instance = AppMonitor()
    }
}
