// Stand-in for Pangle's native ad data (not served).
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.view.View;

public interface PAGNativeAdData {
    String getTitle();
    String getDescription();
    PAGImageItem getIcon();
    String getButtonText();
    View getAdLogoView();
    View getMediaView();
}
