// Stand-in for AdMob's native media view (not served): a plain frame.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaView extends FrameLayout {
    private ImageView.ScaleType scaleType;

    public MediaView(Context context) { super(context); }

    public void setImageScaleType(ImageView.ScaleType type) { scaleType = type; }
    public ImageView.ScaleType getImageScaleType() { return scaleType; }
}
