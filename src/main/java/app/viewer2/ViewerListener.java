/*
 * Holds an activity and an int and hands them back through the two listener interfaces it
 * implements, adding no logic of its own.
 */
package app.viewer2;

import base.BaseActivity;

import listeners.RedactBarListener;
import app.viewer.SeekBarCallback;

public final class ViewerListener implements RedactBarListener, SeekBarCallback {
    public final int index;
    public final BaseActivity target;

    public ViewerListener(BaseActivity target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final int getType() {
        return this.index;
    }

    @Override
    public final BaseActivity getActivity() {
        return this.target;
    }
}
