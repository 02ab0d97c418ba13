package app.viewer2;

import app.base.BaseActivity;

import app.listener.AdListener;
import app.viewer.ViewListener;

public final class ViewerListener implements AdListener, ViewListener {
    public final int index;
    public final BaseActivity target;

    public ViewerListener(BaseActivity target, int index) {
        this.index = index;
        this.target = target;
    }
}
