package app.widget

import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import app.support.Analytics
import com.rennelio.all.R
import notification.NotificationData

/** A notice's views from [layoutId], showing the title and body of [params] when it has them. */
open class WidgetRemoteViews(
    @LayoutRes layoutId: Int,
    @JvmField val params: NotificationData?,
) : RemoteViews(Analytics.appContext().packageName, layoutId) {
    init {
        if (params != null) {
            setTextViewText(R.id.noti_title, params.title)
            setTextViewText(R.id.noti_body, params.body)
        }
    }
}
