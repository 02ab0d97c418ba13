// Stand-in for Pangle's native ad load listener (not served): the loaded ad or the load's error.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {
    void onAdLoaded(PAGNativeAd ad);
    void onError(int code, String message);
}
