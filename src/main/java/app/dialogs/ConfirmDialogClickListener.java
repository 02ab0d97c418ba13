package app.dialogs;

import android.view.View;

import kotlin.jvm.functions.Function0;
import app.strings.StringDecoder;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int id;
    public final ConfirmDialog dialog;

    public ConfirmDialogClickListener(ConfirmDialog confirmDialog, int i) {
        this.id = i;
        this.dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        ConfirmDialog confirmDialog = this.dialog;
        switch (i) {
            case 0:
                int i8 = ConfirmDialog.DEFAULT_INDEX;
                app.enums.EventTracker.instance.sendEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                Function0 action = confirmDialog.onConfirm;
                if (action != null) {
                    action.invoke();
                }
                confirmDialog.dismiss();
                break;
            case 1:
                int i9 = ConfirmDialog.DEFAULT_INDEX;
                app.enums.EventTracker.instance.sendEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                Function0 action2 = confirmDialog.onCancel;
                if (action2 != null) {
                    action2.invoke();
                }
                confirmDialog.dismiss();
                break;
            default:
                int i10 = ConfirmDialog.DEFAULT_INDEX;
                app.enums.EventTracker.instance.sendEvent(StringDecoder.decode(""), StringDecoder.decode(""));
                confirmDialog.dismiss();
                break;
        }
    }
}
