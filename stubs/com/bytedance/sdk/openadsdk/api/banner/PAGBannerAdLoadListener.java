// Stand-in for Pangle's banner ad load listener (not served): the loaded ad or the load's error.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdLoadListener {
    void onAdLoaded(PAGBannerAd ad);
    void onError(int code, String message);
}
