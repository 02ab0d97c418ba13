package app.consent

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * The splash's consent step: once the consent information is up to date it reports how the step
 * ended to [callbacks]; a consent form, when one is needed, is the consent SDK's to show.
 */
class ConsentFlow {
    var callbacks: ((ConsentResult, Boolean, FormError?) -> Unit)? = null
    var consentInfo: ConsentInformation? = null

    fun onInfoUpdated(activity: Activity) {
        val info = consentInfo ?: return
        val result = when {
            info.consentStatus == ConsentInformation.ConsentStatus.OBTAINED -> ConsentResult.OBTAINED
            info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED && info.isConsentFormAvailable -> ConsentResult.DISMISSED
            else -> ConsentResult.NOT_REQUIRED
        }
        callbacks?.invoke(result, info.canRequestAds(), null)
    }

    fun onInfoFailed(error: FormError) {
        callbacks?.invoke(ConsentResult.ERROR, consentInfo?.canRequestAds() ?: false, error)
    }
}
