package app.dialog;

import android.view.View;

import app.support.Analytics;

import app.strings.StringDecoder;

import kotlin.reflect.KProperty;

public final class DebugActionClickListener implements View.OnClickListener {
    public final int action;
    public final NoticeFragment dialog;

    public DebugActionClickListener(NoticeFragment dialogFragment, int action) {
        this.action = action;
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                KProperty[] properties = NoticeFragment.delegatedProperties;
                String eventName = StringDecoder.decode("");
                Analytics.trackEvent(eventName, null, null, 14);
                dialog.dismiss();
                break;
            }
            default: {
                KProperty[] properties = NoticeFragment.delegatedProperties;
                String eventName = StringDecoder.decode("");
                Analytics.trackEvent(eventName, null, null, 14);
                dialog.onSkip.invoke();
                dialog.dismiss();
                break;
            }
        }
    }
}
