package app.analytics

import android.app.Application
import app.chart.ChartEntry
import app.enums.ReferrerListener
import app.enums.ReferrerTracker
import app.zenvenia.MultiTypeHolder
import ads.identity.AdScopeHolder
import ads.identity.EventTracker
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.launch
import placement.Placement
import app.strings.StringDecoder

object Telemetry {

    @JvmStatic
    fun init(application: Application) {
        val scopeHolder = AdScopeHolder.getInstance()
        val adId = MultiTypeHolder(StringDecoder.decode(""), "")
        if (!(adId.getPreferenceValue() as String).isBlank()) {
            ReferrerTracker.getInstance().ensureConsent()
        } else {
            scopeHolder.scope.launch {
                scopeHolder.fetchAdId(application, adId)
            }
        }

        val referrerTracker = ReferrerTracker.getInstance()
        if (!(MultiTypeHolder(String.format(StringDecoder.decode(""), StringDecoder.decode("")), false).getPreferenceValue() as Boolean)) {
            val referrerClient = InstallReferrerClient.newBuilder(application).build()
            referrerClient.startConnection(ReferrerListener(referrerTracker, referrerClient))
        }

        if (!(MultiTypeHolder(String.format(StringDecoder.decode(""), StringDecoder.decode("")), false).getPreferenceValue() as Boolean)) {
            val pending = MultiTypeHolder(StringDecoder.decode(""), "")
            if (!(pending.getPreferenceValue() as String).isBlank()) {
                referrerTracker.sendEvent(StringDecoder.decode(""), pending.getPreferenceValue() as String)
            }
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean {
        return !(MultiTypeHolder(StringDecoder.decode(""), "").getPreferenceValue() as String).isBlank()
    }

    fun track(
        eventName: String,
        placement: Placement = Placement.G,
        parameters: LinkedHashMap<String, Any?>? = null,
        categories: LinkedHashMap<String, Any?>? = null,
        priority: ChartEntry? = null
    ) {
        EventTracker.getInstance().trackEvent(eventName, placement, false, parameters, categories, priority)
    }
}
