// Stand-in for Pangle's banner ad (not served): a load answers no ad (the listener hears no fill), so the
// stand-in network never delivers one.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

public abstract class PAGBannerAd {
    /** Pangle's code for a request that got no ad. */
    public static final int NO_FILL = 20001;

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        listener.onError(NO_FILL, "No fill");
    }

    public abstract View getBannerView();
    public abstract void setAdInteractionListener(PAGBannerAdInteractionListener listener);
    public abstract void destroy();
}
