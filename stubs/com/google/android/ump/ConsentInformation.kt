// Stand-in for Google's User Messaging Platform consent information: no consent form is needed.
package com.google.android.ump

import android.app.Activity
import consentinfo.RequestParams

class ConsentInformation {

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    val consentStatus: Int get() = NOT_REQUIRED

    val isConsentFormAvailable: Boolean get() = false

    fun canRequestAds(): Boolean = true

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: RequestParams,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        // Calls success at once on the caller's thread and ignores the params, where UMP's request
        // runs asynchronously.
        onSuccess.onConsentInfoUpdateSuccess()
    }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    companion object {
        const val NOT_REQUIRED = ConsentStatus.NOT_REQUIRED
    }
}
