// Stand-in for TopOn's native ad material (not served): the assets of one ad.
package com.anythink.nativead.api;

import android.view.View;

public interface ATNativeMaterial {
    String getTitle();
    String getDescriptionText();
    String getCallToActionText();
    View getAdIconView();
    String getIconImageUrl();
    View getAdMediaView();
    String getMainImageUrl();
    View getAdLogoView();
    String getAdChoiceIconUrl();
}
