// Stand-in for AdMob's banner view (not served): an empty frame; a load answers no ad (no fill) unless a test
// has called deliverBlankAds(true), when the empty frame is the loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static boolean blankAds;
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) { super(context); }

    /** Tests: whether the stand-in network delivers a blank ad instead of no ad. */
    public static void deliverBlankAds(boolean blank) { blankAds = blank; }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void loadAd(AdRequest request) {
        if (adListener == null) return;
        if (blankAds) adListener.onAdLoaded();
        else adListener.onAdFailedToLoad(LoadAdError.noFill());
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
