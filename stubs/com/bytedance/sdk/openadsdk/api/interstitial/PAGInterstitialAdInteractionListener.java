// Stand-in for Pangle's interstitial ad interaction listener (not served): shown, clicked, dismissed.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();
    void onAdClicked();
    void onAdDismissed();
}
