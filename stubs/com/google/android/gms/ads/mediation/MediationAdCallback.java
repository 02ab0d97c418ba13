// Stand-in for AdMob's mediation ad callback (not served).
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void reportAdClicked();
    void reportAdImpression();
}
