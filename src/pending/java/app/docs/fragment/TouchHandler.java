/*
 * Touch listener whose behaviour depends on kind. Kind 0 returns the Boolean value of the
 * TabbedPageFragment's presenter as the consume result. Kind 1 handles taps on a FadeHost. Any
 * other kind casts the owner to MRAIDAdWidget.
 */
package app.docs.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

import fade.FadeHost;

/** Touch listener shared by several owners; {@code kind} selects the owner type. */
public final class TouchHandler implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public TouchHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                TabbedPageFragment tabbedPageFragment = (TabbedPageFragment) this.owner;
                // Returning true consumes the touch, so while the presenter holds true the view
                // does no further handling of it.
                return (Boolean) tabbedPageFragment.getPresenter().getValue();
            }
            case 1: {
                FadeHost fadeHost = (FadeHost) this.owner;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = System.currentTimeMillis() - fadeHost.lastTapTime;
                    // Outside a 0..300 ms gap since the last tap the flag is cleared before handling
                    if (!(elapsed >= 0L && elapsed <= 300L)) {
                        fadeHost.doubleTap = false;
                    }
                    fadeHost.onTap();
                    // After each tap the flag is left true and the time is stamped. For example,
                    // an up 200 ms later keeps doubleTap true in onTap, while one 500 ms later
                    // clears it first.
                    fadeHost.doubleTap = true;
                    fadeHost.lastTapTime = System.currentTimeMillis();
                }
                // Kind 1 always returns false, so the view's own touch handling still runs.
                return false;
            }
            default: {
                return MRAIDAdWidget.a((MRAIDAdWidget) this.owner, view, motionEvent);
            }
        }
    }
}
