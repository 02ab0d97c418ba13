// Stand-in for Pangle's interstitial ad load listener (not served): the loaded ad or the load's error.
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdLoadListener {
    void onAdLoaded(PAGInterstitialAd ad);
    void onError(int code, String message);
}
