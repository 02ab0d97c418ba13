// Stand-in for AdMob's native ad view (not served): a plain frame that keeps the asset views it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private View bodyView, headlineView, callToActionView, iconView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public void setBodyView(View view) { bodyView = view; }
    public void setHeadlineView(View view) { headlineView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public void setIconView(View view) { iconView = view; }
    public void setMediaView(MediaView view) { mediaView = view; }
    /**
     * Only stores the ad here; AdMob's NativeAdView registers it with the asset views for
     * impression and click tracking.
     */
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }
    public View getBodyView() { return bodyView; }
    public View getHeadlineView() { return headlineView; }
    public View getCallToActionView() { return callToActionView; }
    public View getIconView() { return iconView; }
    public MediaView getMediaView() { return mediaView; }
    public NativeAd getNativeAd() { return nativeAd; }
}
