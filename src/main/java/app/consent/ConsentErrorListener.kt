/*
 * Passes a failed consent-info update on to its ConsentFlow, which reports ERROR with the
 * FormError.
 */
package app.consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentErrorListener(
    private val flow: ConsentFlow,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) = flow.onInfoFailed(error)
}
