// Stand-in for TopOn's native ad (not served): puts the ad's layout in its container; the stand-in network never delivers one.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

public abstract class NativeAd {
    private ATNativeEventListener listener;

    public abstract ATNativeMaterial getAdMaterial();

    public void setNativeEventListener(ATNativeEventListener listener) { this.listener = listener; }
    public ATNativeEventListener getNativeEventListener() { return listener; }

    public void renderAdContainer(ATNativeAdView container, View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view);
    }

    public void prepare(ATNativeAdView container, ATNativePrepareInfo info) {}
}
