/*
 * The consent step calls this as a function with its outcome. Only the first call logs a
 * "consent_" event named after the lowercased result and then runs onDone. Any later call returns
 * at once.
 */
package consent

import app.analytics.Placement
import app.consent.ConsentResult
import app.consent.Timestamp
import app.support.Analytics
import com.google.android.ump.FormError

/** Ends the splash's consent step once: logs how it ended and how long it took, then runs [onDone]. */
class ConsentCallbacks(
    private val openedWithFile: Boolean,
    private val startedAt: Timestamp,
    private val onDone: () -> Unit,
) : (ConsentResult, Boolean, FormError?) -> Unit {
    /**
     * Set on the first call so that later calls neither log again nor rerun onDone.
     */
    private var done = false

    override fun invoke(result: ConsentResult, canRequestAds: Boolean, error: FormError?) {
        if (done) return
        done = true
        // elapsed_ms is the time now minus startedAt.createdAt, so a call 1500 ms after the start
        // logs 1500.
        Analytics.trackEvent(
            "consent_" + result.name.lowercase(), Placement.CONSENT,
            mapOf(
                "elapsed_ms" to System.currentTimeMillis() - startedAt.createdAt,
                "can_request_ads" to canRequestAds,
                "from_file" to openedWithFile,
                "error" to error?.message,
            )
        )
        onDone()
    }
}
