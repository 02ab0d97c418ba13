package app.notification

import app.core.IntentHelper

import android.content.Intent
import app.notify.LaunchPendingIntent
import app.strings.StringDecoder
import notification.NotificationData as ShareConfig
import menu.MenuItemType
import kotlin.Pair

class ShareMenuItem(
    @JvmField val config: ShareConfig,
) : NotificationItem() {
    override fun a(intent: Intent) {
        IntentHelper.putExtras(
            intent,
            arrayOf(Pair(StringDecoder.decode(""), StringDecoder.decode("") + config.id)),
        )
    }

    override fun e(): String {
        return StringDecoder.decode("")
    }

    override fun f(): MenuItemType {
        return MenuItemType.SHARE
    }

    override fun g(): LaunchPendingIntent {
        return LaunchPendingIntent(2131493451, this.config)
    }

    override fun h(): Int {
        return 1
    }

    override fun i(): Int {
        return 4
    }

    override fun j(): LaunchPendingIntent {
        return LaunchPendingIntent(2131493450, this.config)
    }

    override fun l(): Boolean {
        return false
    }
}
