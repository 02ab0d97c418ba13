package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.core.IntentHelper
import app.notify.LaunchPendingIntent
import com.rennelio.all.R
import com.rennelio.all.ui.app.start.AppLaunchAct
import menu.MenuItemType

/**
 * A notice the app posts. A subclass gives the extras its open intent carries ([a]), its channel
 * ([e]), its kind ([f]), its expanded and collapsed views ([g], [j]), its priority ([h]), its
 * channel's importance ([i]) and whether it stays until the app removes it ([l]).
 */
abstract class NotificationItem {
    abstract fun a(intent: Intent)

    abstract fun e(): String

    abstract fun f(): MenuItemType

    abstract fun g(): LaunchPendingIntent

    abstract fun h(): Int

    abstract fun i(): Int

    abstract fun j(): LaunchPendingIntent

    abstract fun l(): Boolean

    /** Shows the notice; a tap opens the splash with [a]'s extras, on the document it names if any. */
    fun post(context: Context) {
        val manager = NotificationManagerCompat.from(context)
        val channelId = e()
        manager.createNotificationChannel(NotificationChannelCompat.Builder(channelId, i()).setName(channelId).build())
        val collapsed = j()
        val intent = IntentHelper.setClass(Intent(), AppLaunchAct::class.java)
        a(intent)
        collapsed.params?.file?.let {
            intent.setDataAndType(Uri.fromFile(it), MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.extension))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val id = f().noticeId
        val open = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notice = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_type_pdf)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(collapsed)
            .setCustomBigContentView(g())
            .setPriority(h())
            .setOngoing(l())
            .setAutoCancel(!l())
            .setContentIntent(open)
            .build()
        manager.notify(id, notice)
    }
}
