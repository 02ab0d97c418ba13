/*
 * Follows the keep-alive helper in foreground-service mode from start to destroy. The test fills
 * the shared AliveServiceHelper with a notification, its channel and a notification manager, and
 * calls apply(). It then drives the started AliveService through create, a start command and
 * destroy, reading its foreground state from Robolectric's shadow.
 */
package com.rennelio.all.sdk.alive

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import app.alive.AliveServiceHelper
import app.support.Analytics
import notification.ForegroundNotificationFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AliveServiceTest {

    @Test
    fun theKeepAliveServiceRunsInTheForegroundWithItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        val helper = AliveServiceHelper.instance
        helper.serviceStarted = false // a new process (another test's Application may have started it)
        val notification = ForegroundNotificationFactory().build(false)
        helper.notification = notification
        // The channel id is taken from the same notification, so the helper and the notification
        // agree on it.
        helper.channelId = notification.channelId
        helper.notificationManager = NotificationManagerCompat.from(app)
        helper.mode = AliveServiceHelper.MODE_FOREGROUND_SERVICE

        helper.apply()

        // apply() only asks for the service to start; Robolectric records the intent, and the
        // service is built from it below.
        val started = shadowOf(app).nextStartedService
        assertEquals(AliveService::class.java.name, started.component!!.className)
        assertTrue(helper.serviceStarted)

        // The start command passes flags 0 and start id 1, as a first start would.
        val controller = Robolectric.buildService(AliveService::class.java, started).create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        assertSame(notification, service.lastForegroundNotification)
        assertFalse(service.isForegroundStopped)

        // Destroying the service must both drop it from the foreground and clear the helper's
        // started flag.
        controller.destroy()
        assertTrue(service.isForegroundStopped)
        assertFalse(helper.serviceStarted)
    }
}
