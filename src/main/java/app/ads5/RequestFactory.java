/*
 * Contract for an ad request: builds the native ad view from a config, then receives click, close,
 * load-result and show-failure events.
 */
package app.ads5;

import adconfig.AdConfig;

import ads.nativead.NativeAdViewBinder;

public interface RequestFactory {
    NativeAdViewBinder createAdView(AdConfig adsConfig);

    void onAdClick();

    void onAdClosed();

    void onAdResult(boolean isLoaded, String provider);

    void onAdShowFailed(int errorCode, String errorMessage);
}
