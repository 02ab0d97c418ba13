/*
 * Robolectric tests for how events logged through the Analytics facade land in EventTracker's
 * queue. They cover how the placement and values are stored, how a caller's mask blanks them,
 * which events are not queued, and the rule that a failed send leaves the event queued while the
 * report loop moves on to a later time. The tracker is a singleton shared by every test, so setUp
 * clears its queue and block list first.
 */
package app.enums

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.analytics.Placement
import app.support.Analytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import report.EventReporter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Events logged through the Analytics facade wait in the tracker's queue until they are sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventQueueTest {
    /**
     * One instance for the whole process, so the queue and block list carry over from test to test
     * unless they are reset.
     */
    private val tracker = EventTracker.instance

    @Before
    fun setUp() {
        Analytics.mainApp = RuntimeEnvironment.getApplication()
        tracker.queue.clear()
        tracker.blockedEvents = emptySet()
    }

    @Test
    fun anActionsEventIsQueuedWithItsPlacementAndValues() {
        // The placement is stored by its enum name as the group, and the values map is stored as a
        // JSON object in location.
        Analytics.logEvent("open_document", Placement.DOCUMENT_OPEN, mapOf("format" to "pdf"))
        val entry = tracker.queue.single()
        assertEquals("open_document", entry.name)
        assertEquals(Placement.DOCUMENT_OPEN.name, entry.group)
        assertEquals("pdf", JSONObject(entry.location).getString("format"))
    }

    @Test
    fun theCallersMaskLeavesOutTheArgumentsItNames() {
        // 2 or 4 sets two bits (value 6). The entry queued for this call has the DEFAULT group and
        // an empty JSON object, while mask 0 on the next call keeps both the group and the values.
        Analytics.trackEvent("tab", Placement.VIEWER, mapOf("page" to 2), 2 or 4)
        Analytics.send("rename", Placement.GENERAL, mapOf("from" to "a"), 0)
        // The queue keeps logging order, so the first entry belongs to the masked call.
        val (masked, kept) = tracker.queue.toList()
        assertEquals(Placement.DEFAULT.name, masked.group)
        assertEquals("{}", masked.location)
        assertEquals(Placement.GENERAL.name, kept.group)
        assertEquals("a", JSONObject(kept.location).getString("from"))
    }

    @Test
    fun blockedAndNamelessEventsAreNotQueued() {
        tracker.blockedEvents = setOf("noisy")
        Analytics.logEvent("noisy")
        // An empty name is not queued, just like a name in blockedEvents.
        Analytics.logEvent("")
        assertTrue(tracker.queue.isEmpty())
    }

    @Test
    fun anEventThatCannotBeSentStaysQueued() {
        Analytics.logEvent("launch", Placement.LAUNCH)
        // The report request's header name is a hidden string (empty here), which OkHttp refuses.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { tracker.flush() } }
        assertEquals("launch", tracker.queue.single().name)
    }

    @Test
    fun theReportLoopGoesOnToTheNextReportTimeAfterAFailedSend() {
        Analytics.logEvent("launch", Placement.LAUNCH)
        // Setting nextReportTime to now makes the loop try a send at once.
        val reporter = EventReporter().apply { start(); nextReportTime = now() }
        val loop = reporter.scope.launch { reporter.runReportLoop() }
        val deadline = System.currentTimeMillis() + 5_000L
        // Polls until the loop has pushed its next report time more than a minute ahead, giving up
        // after 5 s so a stuck loop cannot hang the test.
        while (reporter.nextReportTime < reporter.now() + 60_000L && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertTrue(loop.isActive)
        // After the failed send the next attempt is set more than 29 minutes ahead, and the loop
        // is still running.
        assertTrue(reporter.nextReportTime > reporter.now() + 29 * 60_000L)
        assertEquals("launch", tracker.queue.single().name)
        // Cancelled by hand because the loop runs in the reporter's own scope and would otherwise
        // keep going.
        loop.cancel()
    }
}
