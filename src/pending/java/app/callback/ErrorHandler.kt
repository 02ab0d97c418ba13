/*
 * Provides a stateless six-argument callback for action, event, success flag, two optional maps
 * and extras.
 */
package app.callback

import app.analytics.Placement as AdEvents
import extras.Extras
import functions.ParametersRunnable6

/**
 * As an object, one shared instance serves all callers.
 */
object ErrorHandler : ParametersRunnable6<String, AdEvents, Boolean, LinkedHashMap<String, Any>?, LinkedHashMap<String, Any>?, Extras> {
    /**
     * Null maps are accepted, since no argument is read.
     */
    override fun invoke(
        action: String,
        event: AdEvents,
        success: Boolean,
        params: LinkedHashMap<String, Any>?,
        userParams: LinkedHashMap<String, Any>?,
        extras: Extras,
    ) {
        // Ignores every reported event.
    }
}
