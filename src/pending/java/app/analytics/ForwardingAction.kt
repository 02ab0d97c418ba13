package app.analytics

import ads.identity.EventTracker
import app.constants.Callback
import placement.Placement

// Bound reference on Telemetry that forwards every argument to the event tracker
class ForwardingAction(private val receiver: Telemetry) :
    (String, Placement, Boolean, LinkedHashMap<String, Any?>?, LinkedHashMap<String, Any?>?, Callback?) -> Unit {

    override fun invoke(
        eventName: String,
        placement: Placement,
        flag: Boolean,
        parameters: LinkedHashMap<String, Any?>?,
        categories: LinkedHashMap<String, Any?>?,
        callback: Callback?
    ) {
        EventTracker.getInstance().trackEvent(eventName, placement, flag, parameters, categories, callback)
    }
}
