package notify

import notification.ForegroundNotificationFactory

/** Where the foreground notification is built; the keep-alive service asks the registered factory. */
object NotificationProviders {
    @JvmStatic
    var factory: ForegroundNotificationFactory? = null
        private set

    @JvmStatic
    fun register(factory: ForegroundNotificationFactory) {
        this.factory = factory
    }
}
