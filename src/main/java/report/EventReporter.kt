package report

import android.util.Log
import app.enums.EventTracker
import attribution.AdjustTracker
import com.facebook.appevents.AppEventsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import prefs.Preference

/**
 * Sends the queued events to the report host at the report interval, reports the install once,
 * and gives Adjust the app's event tokens (install, registration, purchase, retention).
 */
class EventReporter {
    var initializationToken: String = ""
    var registrationToken: String = ""
    var purchaseToken: String = ""
    var retentionToken: String = ""
    var logger: AppEventsLogger? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val reportSettings = ReportSettings()
    var nextReportTime: Long = 0L
    private val savedNextReport = Preference("report_next_time", 0L)
    var started = false

    class ReportSettings {
        var intervalMinutes: Long = 30L
    }

    fun now(): Long = System.currentTimeMillis()

    /** Takes back the next report time saved by the last run. */
    fun restore() {
        nextReportTime = savedNextReport.get()
    }

    fun start() {
        started = true
    }

    /** The install: Adjust hears the initialization and registration tokens, the queue an event. */
    suspend fun reportInstall() {
        val adjust = AdjustTracker.instance
        adjust.trackToken(initializationToken)
        adjust.trackToken(registrationToken)
        EventTracker.instance.trackEvent("install", immediate = false)
        logger?.logEvent("install")
    }

    /** Sends the queue each time the report time comes, until the reporter's scope ends. */
    suspend fun runReportLoop() {
        while (scope.isActive && started) {
            val wait = nextReportTime - now()
            if (wait > 0) delay(wait)
            try {
                report()
            } catch (e: Exception) {
                // A send that fails leaves the events queued for the next report time.
                Log.w("EventReporter", "report not sent", e)
            }
            nextReportTime = now() + java.util.concurrent.TimeUnit.MINUTES.toMillis(reportSettings.intervalMinutes)
            savedNextReport.set(nextReportTime)
        }
    }

    /** Sends what is queued; an event not taken stays queued for the next time. */
    suspend fun report(): Int {
        val events = EventTracker.instance.queue.toList()
        val sent = EventTracker.instance.flush()
        val logger = logger
        if (logger != null) {
            events.take(sent).forEach { logger.logEvent(it.name) }
        }
        return sent
    }

    companion object {
        @JvmField
        val instance = EventReporter()
    }
}
