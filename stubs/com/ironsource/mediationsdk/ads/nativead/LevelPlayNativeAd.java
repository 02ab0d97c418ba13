// Stand-in for IronSource LevelPlay's native ad (not served): the texts and icon of one ad; the stand-in network never delivers one.
package com.ironsource.mediationsdk.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class LevelPlayNativeAd {
    public abstract String getTitle();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Image getIcon();
    public abstract void loadAd();
    public abstract void destroyAd();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
