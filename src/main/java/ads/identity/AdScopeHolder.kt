/*
 * Looks up the device's advertising id on the IO dispatcher. It stores the id in the given
 * preference only when the id is non-blank and ad tracking is not limited, then asks the event
 * tracker to ensure consent.
 */
package ads.identity

import android.app.Application
import app.enums.EventTracker
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.Preference

/** Reads the device's advertising id off the main thread and keeps it once it is known. */
class AdScopeHolder {
    val scope = CoroutineScope(Dispatchers.IO)

    suspend fun fetchAdId(application: Application, adId: Preference<String>) {
        val info = withContext(Dispatchers.IO) {
            // A failed lookup becomes null, so fetchAdId returns without storing anything or
            // touching consent.
            runCatching { AdvertisingIdClient.getAdvertisingIdInfo(application) }.getOrNull()
        } ?: return
        val id = info.id
        if (id.isNullOrBlank() || info.isLimitAdTrackingEnabled) return
        adId.set(id)
        EventTracker.instance.ensureConsent()
    }

    companion object {
        @JvmField
        val instance = AdScopeHolder()

        @JvmStatic
        fun getInstance(): AdScopeHolder = instance
    }
}
