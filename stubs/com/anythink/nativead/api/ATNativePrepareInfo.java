// Stand-in for TopOn's native prepare info (not served): the asset views handed to the ad.
package com.anythink.nativead.api;

import android.view.View;
import java.util.List;

public class ATNativePrepareInfo {
    private View titleView, descView, ctaView, iconView, mainImageView, adLogoView, closeView;
    private List<View> clickViewList;

    public void setTitleView(View view) { titleView = view; }
    public void setDescView(View view) { descView = view; }
    public void setCtaView(View view) { ctaView = view; }
    public void setIconView(View view) { iconView = view; }
    public void setMainImageView(View view) { mainImageView = view; }
    public View getMainImageView() { return mainImageView; }
    public void setAdLogoView(View view) { adLogoView = view; }
    public void setClickViewList(List<View> views) { clickViewList = views; }
    public List<View> getClickViewList() { return clickViewList; }
    public void setCloseView(View view) { closeView = view; }
}
