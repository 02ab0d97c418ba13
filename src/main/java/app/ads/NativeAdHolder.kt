package app.ads

import com.google.android.gms.ads.mediation.MediationAdCallback

/** A native ad served through AdMob mediation, with the callback that hears its clicks and impressions. */
class NativeAdHolder {
    @JvmField
    var callback: MediationAdCallback? = null
}
