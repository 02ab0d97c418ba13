/*
 * Robolectric test checking that AppActionReceiver restarts two background jobs each time it
 * receives its action. After a second broadcast the first PageFetcher loop is cancelled or
 * finished and a new job has taken its place. Both current jobs are then joined so no coroutine
 * outlives the test.
 */
package app.notification

import android.app.Application
import android.content.Intent
import app.strings.StringDecoder
import app.support.Analytics
import app.text.PageFetcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reminder.Reminders

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppActionReceiverTest {

    @Test
    fun theRefreshActionRestartsThePopupLoopAndTheReminderRefresh() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        val intent = Intent(StringDecoder.decode(""))

        AppActionReceiver().onReceive(app, intent)
        // The first broadcast stores a running job in PageFetcher.DEFAULT.job, and the second one
        // must replace it.
        val firstLoop = PageFetcher.DEFAULT.job
        assertNotNull(firstLoop)
        assertNotNull(Reminders.job)
        AppActionReceiver().onReceive(app, intent)

        // The old loop is stopped, not left running alongside the new one.
        assertTrue(firstLoop!!.isCancelled || firstLoop.isCompleted)
        assertNotSame(firstLoop, PageFetcher.DEFAULT.job)
        // Waits for both current jobs so they cannot keep running into later tests.
        runBlocking {
            PageFetcher.DEFAULT.job!!.join()
            Reminders.job!!.join()
        }
    }
}
