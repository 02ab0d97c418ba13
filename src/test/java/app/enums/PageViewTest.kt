/*
 * Robolectric test checking that an ActivityTracker registered on the application queues a page
 * view for each activity that starts. After two activities are set up, the queue holds a session
 * entry followed by one entry per activity, named after the activity class and grouped under
 * DEFAULT.
 */
package app.enums

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import app.analytics.ActivityTracker
import app.analytics.Placement
import app.support.Analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Opening screens records their page views in the event queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageViewTest {
    @Test
    fun openingTwoScreensRecordsTheirPageViews() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        val tracker = EventTracker.instance
        // The tracker is a process-wide singleton, so entries from other tests are cleared first.
        tracker.queue.clear()
        app.registerActivityLifecycleCallbacks(ActivityTracker())

        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        Robolectric.buildActivity(ComponentActivity::class.java).setup()

        val names = tracker.queue.map { it.name }
        // The first entry is named after the tracker's session id. The page views follow in the
        // order the activities were created.
        assertEquals(listOf(tracker.sessionId, FragmentActivity::class.java.name, ComponentActivity::class.java.name), names)
        // The session entry is skipped, and each page view carries the DEFAULT placement.
        assertTrue(tracker.queue.drop(1).all { it.group == Placement.DEFAULT.name })
    }
}
