package app.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.text.PageFetcher
import app.text.ScreenOnRefreshLoop as TextTask
import app.strings.StringDecoder
import com.rennelio.all.core.AllRenneLio
import app.util.CoroutineUtils
import reminder.ReminderTask
import reminder.Reminders
import app.support.Analytics

/**
 * [BroadcastReceiver] xử lý các action được gửi tới ứng dụng.
 */
class AppActionReceiver : BroadcastReceiver() {
    /**
     * Phương thức được gọi khi có một `Intent` được gửi đến `BroadcastReceiver` này.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Phân loại hành động dựa trên action của Intent
        when (intent?.action) {
            StringDecoder.decode("") -> {
                val controller = PageFetcher.DEFAULT
                val ctx = Analytics.appContext() // Lấy context
                // Hủy job cũ rồi chạy lại tác vụ
                val textJob = controller.job
                if (textJob != null) {
                    CoroutineUtils.cancel(textJob)
                }
                controller.job = CoroutineUtils.launch(controller.scope, null, TextTask(ctx, controller, null), 3)
                val reminders = Reminders
                // Hủy job cũ rồi chạy lại tác vụ
                val reminderJob = reminders.job
                if (reminderJob != null) {
                    CoroutineUtils.cancel(reminderJob)
                }
                reminders.job = CoroutineUtils.launch(reminders.scope, block = ReminderTask(reminders, null))
            }

            StringDecoder.decode("") -> {
                if (intent?.getStringExtra(StringDecoder.decode("")) == StringDecoder.decode("")) {
                    AllRenneLio.actionFlag = true
                }
            }
        }
    }

    companion object {
        @JvmField
        val defaultCode = 0
    }
}
