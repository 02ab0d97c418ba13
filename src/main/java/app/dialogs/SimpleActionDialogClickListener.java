package app.dialogs;

import android.view.View;

import app.strings.StringDecoder;

public final class SimpleActionDialogClickListener implements View.OnClickListener {
    public final int id;
    public final SimpleActionDialog dialog;

    public SimpleActionDialogClickListener(SimpleActionDialog simpleActionDialog, int i) {
        this.id = i;
        this.dialog = simpleActionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                int i = SimpleActionDialog.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            default:
                SimpleActionDialog simpleActionDialog = this.dialog;
                int i8 = SimpleActionDialog.DEFAULT_INDEX;
                simpleActionDialog.logEvent(StringDecoder.decode(""));
                simpleActionDialog.onConfirm.invoke();
                simpleActionDialog.dismiss();
                return;
        }
    }
}
