// Stand-in for IronSource LevelPlay's native ad (not served): the texts and icon of one ad; built by its Builder,
// a load answers no ad (the listener hears no fill), so the stand-in network never delivers one.
package com.ironsource.mediationsdk.ads.nativead;

import android.graphics.drawable.Drawable;
import com.ironsource.mediationsdk.logger.IronSourceError;

public abstract class LevelPlayNativeAd {
    private LevelPlayNativeAdListener listener;

    public abstract String getTitle();
    public abstract String getBody();
    public abstract String getCallToAction();
    public abstract Image getIcon();

    public void loadAd() {
        if (listener != null) listener.onAdLoadFailed(this, IronSourceError.noFill());
    }

    public void destroyAd() { listener = null; }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public static final class Builder {
        private LevelPlayNativeAdListener listener;

        public Builder withPlacementName(String placementName) { return this; }

        public Builder withListener(LevelPlayNativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LevelPlayNativeAd build() {
            LevelPlayNativeAd ad = new Unfilled();
            ad.listener = listener;
            return ad;
        }
    }

    /** An ad that never got its assets. */
    private static final class Unfilled extends LevelPlayNativeAd {
        @Override public String getTitle() { return null; }
        @Override public String getBody() { return null; }
        @Override public String getCallToAction() { return null; }
        @Override public Image getIcon() { return null; }
    }
}
