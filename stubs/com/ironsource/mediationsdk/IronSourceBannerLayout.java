// Stand-in for IronSource's banner layout (not served): an empty frame holding its banner listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private LevelPlayBannerListener listener;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
    }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) { this.listener = listener; }
    public LevelPlayBannerListener getLevelPlayBannerListener() { return listener; }
    public void removeBannerListener() { listener = null; }
}
