package attribution

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustEvent
import prefs.Preference

/** Keeps the install's attribution from Adjust and sends the app's event tokens to Adjust. */
class AdjustTracker {
    val network = Preference("adjust_network", "")
    val campaign = Preference("adjust_campaign", "")

    fun onAttributionChanged(attribution: AdjustAttribution) {
        attribution.network?.let { network.set(it) }
        attribution.campaign?.let { campaign.set(it) }
    }

    /** Sends the event [token] to Adjust; a blank token (not configured) sends nothing. */
    fun trackToken(token: String?, revenueUsd: Double? = null): Boolean {
        if (token.isNullOrBlank()) return false
        val event = AdjustEvent(token)
        if (revenueUsd != null) event.setRevenue(revenueUsd, "USD")
        Adjust.trackEvent(event)
        return true
    }

    companion object {
        @JvmField
        val instance = AdjustTracker()
    }
}
