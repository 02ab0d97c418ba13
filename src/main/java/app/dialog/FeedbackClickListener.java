package app.dialog;

import android.view.View;

import app.support.Analytics;

import app.strings.StringDecoder;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackDialog dialog;

    public FeedbackClickListener(FeedbackDialog dialogFragment, int action) {
        this.action = action;
        this.dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int idDefault = FeedbackDialog.ID_DEFAULT;
                String eventName = StringDecoder.decode("");
                Analytics.trackEvent(eventName, null, null, 14);
                dialog.onSubmit.invoke();
                dialog.dismiss();
                break;
            }
            default: {
                int idDefault = FeedbackDialog.ID_DEFAULT;
                String eventName = StringDecoder.decode("");
                Analytics.trackEvent(eventName, null, null, 14);
                dialog.dismiss();
                break;
            }
        }
    }
}
