// Stand-in for IronSource LevelPlay's native ad listener (not served): load, failure and click.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayNativeAdListener {
    void onAdLoaded(LevelPlayNativeAd ad, AdInfo info);
    void onAdLoadFailed(LevelPlayNativeAd ad, IronSourceError error);
    void onAdClicked(LevelPlayNativeAd ad, AdInfo info);
}
