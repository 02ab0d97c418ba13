/*
 * Starts analytics and forwards events to EventTracker. init first checks a stored string: if it
 * is non-blank, consent is ensured; otherwise AdScopeHolder.fetchAdId runs in a coroutine on the
 * holder's scope, given the preference holder. Next it opens an install-referrer connection unless
 * a stored flag is set. It then sends a stored pending value unless a second flag is set. track
 * and log both end in trackEvent with the boolean argument false.
 */
package app.analytics

import android.app.Application
import app.enums.ReferrerListener
import prefs.Preference as MultiTypeHolder
import ads.identity.AdScopeHolder
import app.enums.EventTracker
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.launch
import app.analytics.Placement
import app.strings.StringDecoder

object Telemetry {

    @JvmStatic
    fun init(application: Application) {
        val scopeHolder = AdScopeHolder.getInstance()
        val adId = MultiTypeHolder(StringDecoder.decode(""), "")
        if (!(adId.getPreferenceValue() as String).isBlank()) {
            EventTracker.getInstance().ensureConsent()
        } else {
            scopeHolder.scope.launch {
                scopeHolder.fetchAdId(application, adId)
            }
        }

        val referrerTracker = EventTracker.getInstance()
        // Each flag is read from preferences at call time, so a flag set elsewhere suppresses this
        // step on later starts.
        if (!(MultiTypeHolder(String.format(StringDecoder.decode(""), StringDecoder.decode("")), false).getPreferenceValue() as Boolean)) {
            val referrerClient = InstallReferrerClient.newBuilder(application).build()
            referrerClient.startConnection(ReferrerListener(referrerTracker, referrerClient))
        }

        if (!(MultiTypeHolder(String.format(StringDecoder.decode(""), StringDecoder.decode("")), false).getPreferenceValue() as Boolean)) {
            val pending = MultiTypeHolder(StringDecoder.decode(""), "")
            // Blank pending values are never sent.
            if (!(pending.getPreferenceValue() as String).isBlank()) {
                referrerTracker.sendEvent(StringDecoder.decode(""), pending.getPreferenceValue() as String)
            }
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return !(MultiTypeHolder(StringDecoder.decode(""), "").getPreferenceValue() as String).isBlank()
    }

    /**
     * With only a name given, the event goes out with Placement.GENERAL and null maps and
     * priority.
     */
    fun track(
        eventName: String,
        placement: Placement = Placement.GENERAL,
        parameters: LinkedHashMap<String, Any?>? = null,
        categories: LinkedHashMap<String, Any?>? = null,
        priority: Any? = null
    ) {
        EventTracker.getInstance().trackEvent(eventName, placement, false, parameters, categories, priority)
    }

    /**
     * A static getter that returns the object itself, for Java callers.
     */
    @JvmStatic
    val instance: Telemetry get() = this

    // The caller's mask of left-out arguments: bit 1 the placement, bit 2 the parameters, bit 3
    // the categories, bit 4 the priority.
    @JvmStatic
    fun log(
        receiver: Telemetry,
        eventName: String,
        placement: Placement?,
        parameters: LinkedHashMap<String, Any?>?,
        categories: LinkedHashMap<String, Any?>?,
        priority: Any?,
        mask: Int
    ) {
        // A null placement becomes GENERAL whatever the mask says. For example, mask 6 gives
        // GENERAL and null parameters, while categories and priority pass through.
        receiver.track(
            eventName,
            if (mask and 2 != 0 || placement == null) Placement.GENERAL else placement,
            if (mask and 4 != 0) null else parameters,
            if (mask and 8 != 0) null else categories,
            if (mask and 16 != 0) null else priority
        )
    }
}
