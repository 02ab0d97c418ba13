package app.dialogs;

import android.view.View;

import app.strings.StringDecoder;

public final class InputDialogClickListener implements View.OnClickListener {
    public final int id;
    public final InputDialog dialog;

    public InputDialogClickListener(InputDialog inputDialog, int i) {
        this.id = i;
        this.dialog = inputDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                int i = InputDialog.DEFAULT_INDEX;
                this.dialog.dismiss();
                return;
            default:
                InputDialog inputDialog = this.dialog;
                int i8 = InputDialog.DEFAULT_INDEX;
                inputDialog.logEvent(StringDecoder.decode(""));
                inputDialog.onConfirm.invoke();
                inputDialog.dismiss();
                return;
        }
    }
}
