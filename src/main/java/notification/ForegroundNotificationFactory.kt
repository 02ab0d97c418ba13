/*
 * build makes a low-priority ongoing notification on the keep_alive channel, titled with the app's
 * label. Tapping it starts the package's launch activity through an immutable PendingIntent.
 */
package notification

import android.app.Notification
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.support.Analytics
import com.rennelio.all.R

/** Builds the keep-alive service's ongoing notification, which opens the app. */
class ForegroundNotificationFactory {
    /**
     * When silent is true, this post makes no sound or vibration.
     */
    fun build(silent: Boolean): Notification {
        val context = Analytics.appContext()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // With FLAG_UPDATE_CURRENT and the fixed REQUEST_CODE, every build reuses one
        // PendingIntent and refreshes its intent. FLAG_IMMUTABLE is required when targeting
        // Android 12 and later.
        val contentIntent = PendingIntent.getActivity(
            context, REQUEST_CODE, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On Android 8 and later, the notification shows only if a channel with CHANNEL_ID has
        // been created.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_type_pdf)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setSilent(silent)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "keep_alive"
        const val REQUEST_CODE = 1001
    }
}
