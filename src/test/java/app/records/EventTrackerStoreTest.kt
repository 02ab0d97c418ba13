/*
 * Logs one event through Analytics, then polls the queue database until that event shows up, and
 * checks that the placement's name is stored as the event's group.
 */
package app.records

import android.app.Application
import app.analytics.Placement
import app.enums.EventTracker
import app.support.Analytics
import com.rennelio.all.event.room.EventDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An action's event, logged through the Analytics facade, also lands in EventDatabase (the queue kept across restarts). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTrackerStoreTest {

    @Test
    fun loggedEventIsStoredInTheEventDatabase() = runBlocking {
        Analytics.mainApp = RuntimeEnvironment.getApplication()
        // Emptied so that the name stored_event cannot be in the blocked set when it is logged.
        EventTracker.instance.blockedEvents = emptySet()
        Analytics.logEvent("stored_event", Placement.GENERAL, mapOf("format" to "pdf"))

        val dao = (EventDatabase.lazyDatabase.value as EventDatabase).dao()
        var stored = emptyList<RecordEntry>()
        // The write is not awaited by logEvent, so the test polls up to 50 times with 100 ms
        // sleeps, about five seconds, and stops at the first match.
        for (attempt in 0 until 50) {
            stored = dao.oldest(50).filter { it.name == "stored_event" }
            if (stored.isNotEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(listOf(Placement.GENERAL.name), stored.map { it.group })
    }
}
