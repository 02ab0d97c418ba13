package app.dialog;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDialog dialog;

    public DialogClickListener(ConfirmDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                dialog.onConfirm.invoke();
                dialog.dismiss();
                break;
            }
            default: {
                int idDefault = ConfirmDialog.ID_DEFAULT;
                dialog.dismiss();
                break;
            }
        }
    }
}
