// Stand-in for Pangle's banner ad interaction listener (not served): shown, clicked, dismissed.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();
    void onAdClicked();
    void onAdDismissed();
}
