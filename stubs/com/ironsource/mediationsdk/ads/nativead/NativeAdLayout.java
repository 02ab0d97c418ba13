// Stand-in for IronSource LevelPlay's native ad layout (not served): a plain frame that keeps its asset views.
package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    private View titleView, iconView, bodyView, callToActionView;
    private LevelPlayMediaView mediaView;
    private LevelPlayNativeAd nativeAd;

    public NativeAdLayout(Context context) { super(context); }

    public void setTitleView(View view) { titleView = view; }
    public void setIconView(View view) { iconView = view; }
    public void setBodyView(View view) { bodyView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public void setMediaView(LevelPlayMediaView view) { mediaView = view; }
    /**
     * Only stores the ad here; LevelPlay binds the asset views to it for tracking.
     */
    public void registerNativeAdViews(LevelPlayNativeAd ad) { nativeAd = ad; }
    public LevelPlayNativeAd getNativeAd() { return nativeAd; }
}
