/*
 * Hands a successful consent-info update to its ConsentFlow, which then reports the resulting
 * consent state.
 */
package app.consent

import android.app.Activity
import com.google.android.ump.ConsentInformation

class ConsentInfoListener(
    private val flow: ConsentFlow,
    private val activity: Activity,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() = flow.onInfoUpdated(activity)
}
