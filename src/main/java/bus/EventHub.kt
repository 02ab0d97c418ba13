package bus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The app's event bus: screens post events and whoever collects [events] hears them. */
class EventHub {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> get() = flow

    companion object {
        @JvmField
        val instance = EventHub()

        @JvmStatic
        fun post(hub: EventHub, event: Any) {
            hub.flow.tryEmit(event)
        }
    }
}
