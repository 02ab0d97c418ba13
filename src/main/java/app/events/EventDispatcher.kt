/*
 * Delivers each event synchronously to every listener in registration order. DEFAULT, INSTANCE and
 * bus all refer to one shared dispatcher, and dispatch and post both forward to send.
 */
package app.events

import app.notification.NotificationItem
import app.support.Analytics
import java.util.concurrent.CopyOnWriteArrayList

/** The app's event bus: each event goes to every listener; the first listener posts the notices. */
class EventDispatcher {
    /**
     * Iteration works on a snapshot of the list. A listener added during send therefore misses the
     * event being delivered.
     */
    private val listeners = CopyOnWriteArrayList<(Any) -> Unit>()

    init {
        listen { event -> if (event is NotificationItem) event.post(Analytics.appContext()) }
    }

    fun listen(listener: (Any) -> Unit) {
        listeners.add(listener)
    }

    fun send(event: Any) {
        for (listener in listeners) listener(event)
    }

    companion object {
        @JvmField
        val DEFAULT = EventDispatcher()

        @JvmField
        val INSTANCE = DEFAULT

        @JvmField
        val bus = DEFAULT

        @JvmStatic
        fun dispatch(dispatcher: EventDispatcher, event: Any) = dispatcher.send(event)

        @JvmStatic
        fun post(dispatcher: EventDispatcher, event: Any) = dispatcher.send(event)
    }
}
