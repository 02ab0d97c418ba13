package adloading

import app.analytics.ForwardingAction
import app.analytics.Telemetry

/** Holds the action that hands an event with its placement and values to the event tracker. */
class AdLoaderProvider {
    val loader = ForwardingAction(Telemetry)

    companion object {
        @JvmField
        val INSTANCE = AdLoaderProvider()
    }
}
