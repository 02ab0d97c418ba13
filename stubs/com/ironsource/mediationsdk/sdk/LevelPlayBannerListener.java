// Stand-in for IronSource LevelPlay's banner listener (not served): load, failure and click.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface LevelPlayBannerListener {
    void onAdLoaded(AdInfo info);
    void onAdLoadFailed(IronSourceError error);
    void onAdClicked(AdInfo info);
}
