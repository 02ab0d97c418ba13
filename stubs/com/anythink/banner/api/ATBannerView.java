// Stand-in for TopOn's banner view (not served): an empty frame; a load answers no ad.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import com.anythink.core.api.AdError;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) { super(context); }

    public void setPlacementId(String placementId) {}
    public void setLocalExtra(Map<String, Object> extra) {}
    public void setBannerAdListener(ATBannerListener listener) { this.listener = listener; }

    public void loadAd() {
        if (listener != null) listener.onBannerFailed(AdError.noFill());
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
