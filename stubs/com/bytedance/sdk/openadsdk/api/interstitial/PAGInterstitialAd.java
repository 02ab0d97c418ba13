// Stand-in for Pangle's interstitial ad (not served): a load answers no ad (the listener hears no fill), so the
// stand-in network never delivers one.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

public abstract class PAGInterstitialAd {
    /** Pangle's code for a request that got no ad. */
    public static final int NO_FILL = 20001;

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        listener.onError(NO_FILL, "No fill");
    }

    public abstract void setAdInteractionListener(PAGInterstitialAdInteractionListener listener);
    public abstract void show(Activity activity);
}
