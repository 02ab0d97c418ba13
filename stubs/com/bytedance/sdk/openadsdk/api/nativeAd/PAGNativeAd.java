// Stand-in for Pangle's native ad (not served): its data and view registration; the stand-in network never delivers one.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public abstract class PAGNativeAd {
    /** Pangle's code for a request that got no ad. */
    public static final int NO_FILL = 20001;

    private PAGNativeAdInteractionListener listener;

    /** A load answers no ad: the listener hears no fill. */
    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        listener.onError(NO_FILL, "No fill");
    }

    public abstract PAGNativeAdData getNativeAdData();

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
        this.listener = listener;
    }

    public PAGNativeAdInteractionListener getInteractionListener() { return listener; }
}
