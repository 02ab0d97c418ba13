// Stand-in for IronSource LevelPlay's native media view (not served): a plain frame.
package com.ironsource.mediationsdk.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class LevelPlayMediaView extends FrameLayout {
    public LevelPlayMediaView(Context context) { super(context); }
}
