// Stand-in for IronSource's SDK entry (not served): creates banner layouts; a banner load answers no ad.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class IronSource {
    private IronSource() {}

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout layout, String placementName) {
        // Fails with no fill at once, on the caller's thread, where IronSource loads
        // asynchronously.
        if (layout.getLevelPlayBannerListener() != null) layout.getLevelPlayBannerListener().onAdLoadFailed(IronSourceError.noFill());
    }

    public static void destroyBanner(IronSourceBannerLayout layout) {
        if (layout == null) return;
        layout.removeBannerListener();
        if (layout.getParent() instanceof ViewGroup) ((ViewGroup) layout.getParent()).removeView(layout);
    }
}
