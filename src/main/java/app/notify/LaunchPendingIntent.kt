/*
 * Provides a RemoteViews subclass for notifications in two forms, a default layout or a given
 * layout with parameters, and records which constructor was used in variant. Its companion builds
 * the PendingIntent a notification uses to open AppLaunchAct. That intent carries a launch code,
 * the action and the request code as extras, and it starts a fresh task.
 */
package app.notify

import android.app.PendingIntent
import android.content.Intent
import androidx.annotation.LayoutRes
import app.support.Analytics
import app.config.ConfigHolder
import entry.LaunchCodes
import notification.NotificationData as NotificationParams
import app.strings.StringDecoder
import app.widget.WidgetRemoteViews
import com.rennelio.all.R
import com.rennelio.all.ui.app.start.AppLaunchAct
import app.core.IntentHelper

class LaunchPendingIntent : WidgetRemoteViews {

    // 0：默认布局构造；1：指定布局构造
    @JvmField
    val variant: Int

    constructor() : super(R.layout.noti_app, null) {
        variant = 0
    }

    constructor(@LayoutRes layoutId: Int, params: NotificationParams?)
            : super(layoutId, params) {
        variant = 1
    }

    companion object {

        @JvmStatic
        fun createLaunchIntent(requestCode: Int, action: String?): PendingIntent {
            val intent = IntentHelper.setClass(Intent(), AppLaunchAct::class.java).apply {
                // Three separate extras are added: the notification launch code, the possibly null
                // action and the request code.
                IntentHelper.putExtras(this, arrayOf(StringDecoder.c("") to LaunchCodes.NOTIFICATION.code))
                IntentHelper.putExtras(this, arrayOf(StringDecoder.c("") to action))
                IntentHelper.putExtras(this, arrayOf(StringDecoder.c("") to requestCode))
                // CLEAR_TASK together with NEW_TASK drops any existing task, so AppLaunchAct
                // becomes the new root.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The request code adds nextInt() to the truncated current time, so successive calls
            // usually differ. With FLAG_UPDATE_CURRENT, a repeated code would overwrite an earlier
            // intent's extras.
            return PendingIntent.getActivity(
                Analytics.appContext(),
                ConfigHolder.shared.nextInt() + System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
    }
}
