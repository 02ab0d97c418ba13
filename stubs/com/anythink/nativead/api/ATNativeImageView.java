// Stand-in for TopOn's native image view (not served): an image view that keeps the address it was given.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    private String imageUrl;

    public ATNativeImageView(Context context) { super(context); }

    public void setImage(String url) { imageUrl = url; }
    public String getImageUrl() { return imageUrl; }
}
