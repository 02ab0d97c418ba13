/*
 * Adapts the six-argument tracking call to a function object. invoke hands every argument
 * unchanged to the EventTracker singleton, and load accepts plain maps and normalises them before
 * delegating to invoke.
 */
package app.analytics

import app.enums.EventTracker
import app.loader.LoadCallback as Callback
import app.analytics.Placement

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

    /**
     * Each non-null map is copied into a LinkedHashMap, which keeps the source map's iteration
     * order. Null maps stay null.
     */
    fun load(
        eventName: String,
        placement: Placement,
        flag: Boolean,
        parameters: Map<String, Any?>?,
        categories: Map<String, Any?>?,
        callback: Callback?
    ) = invoke(eventName, placement, flag, parameters?.let { LinkedHashMap(it) }, categories?.let { LinkedHashMap(it) }, callback)
}
