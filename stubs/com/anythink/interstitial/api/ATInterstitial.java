// Stand-in for TopOn's interstitial (not served): a load answers no ad, so it is never ready and a show fails.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {}

    public void setAdListener(ATInterstitialListener listener) { this.listener = listener; }

    public void load() {
        if (listener != null) listener.onInterstitialAdLoadFail(AdError.noFill());
    }

    public boolean isAdReady() { return false; }

    public void show(Activity activity) {
        if (listener != null) listener.onInterstitialAdVideoError(AdError.noFill());
    }
}
