// Stand-in for the office viewer engine's (com.wxiwei.office) touch listener.
package com.wxiwei.office.macro;

import android.view.MotionEvent;
import android.view.View;

public interface TouchEventListener {
    byte ON_SINGLE_TAP_UP = 3;

    boolean onEventMethod(View view, MotionEvent event, MotionEvent secondEvent, float deltaX, float deltaY, byte eventType);
}
