/*
 * Keeps the shared keep-alive state (notification, its id, channel id and
 * NotificationManagerCompat) and uses it to run AliveService in the foreground. Callers fill these
 * fields and set mode, then call apply. apply starts the service once, and startAliveService
 * records whether notifications can be shown. startForegroundNotification takes the running
 * Service, creates the channel if needed and promotes the service with the stored id and
 * notification. Both start paths catch and print every Throwable, so a failure leaves the flags as
 * they were.
 */
package app.alive

import android.app.Notification
import android.app.Service
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.support.Analytics as AppGlobals
import app.strings.StringDecoder
import com.rennelio.all.sdk.alive.AliveService

class AliveServiceHelper {
    companion object {
        @JvmField
        val instance: AliveServiceHelper = AliveServiceHelperHolder.instance

        const val MODE_FOREGROUND_SERVICE = 2
    }

    /**
     * Passed to startForeground, which does not accept an id of 0, so the default is 1.
     */
    var notificationId = 1
    var notification: Notification? = null
    var channelId: String? = null
    var notificationManager: NotificationManagerCompat? = null

    @JvmField var serviceStarted = false
    @JvmField var notificationsEnabled = false

    /** How the app keeps alive: [MODE_FOREGROUND_SERVICE] runs the keep-alive service in the foreground. */
    var mode = 0

    fun apply() {
        // serviceStarted makes repeated apply calls start the service only once; with any other
        // mode or no notification nothing happens.
        if (mode == MODE_FOREGROUND_SERVICE && notification != null && !serviceStarted) {
            startAliveService()
        }
    }

    fun startAliveService() {
        try {
            // start service
            val intent = Intent(AppGlobals.application, AliveService::class.java)
            ContextCompat.startForegroundService(AppGlobals.application, intent)
            // Set only after startForegroundService returns, so a start that throws leaves it
            // false and a later apply tries again.
            serviceStarted = true

            // check notifications enabled
            var enabled = notificationManager?.areNotificationsEnabled() ?: false
            if (enabled) {
                channelId?.let { channelId ->
                    val channel = notificationManager?.getNotificationChannelCompat(channelId)
                    // A missing channel gives -1000, which is not IMPORTANCE_NONE, so
                    // notificationsEnabled ends false only when app notifications are off or the
                    // channel's importance is IMPORTANCE_NONE.
                    val importance = channel?.importance ?: -1000
                    enabled = importance != NotificationManagerCompat.IMPORTANCE_NONE
                }
            }
            notificationsEnabled = enabled
        } catch (t: Throwable) {
            t.printStackTrace()
            StringDecoder.decode("")
            StringDecoder.decode("")
            t.message
        }
    }

    fun startForegroundNotification(service: Service) {
        try {
            // create notification channel
            channelId?.let { channelId ->
                val existing = notificationManager?.getNotificationChannelCompat(channelId)
                if (existing == null) {
                    // the channel id doubles as its name; the channel stays silent
                    val channel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(channelId)
                        .setSound(null, null)
                        .build()

                    // create channel
                    notificationManager?.createNotificationChannel(channel)
                }
            }

            // start service in foreground
            service.startForeground(notificationId, notification)
        } catch (t: Throwable) {
            t.printStackTrace()
            StringDecoder.decode("")
            StringDecoder.decode("")
            t.message
        }
    }
}
