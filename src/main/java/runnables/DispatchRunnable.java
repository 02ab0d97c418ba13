package runnables;

import app.base.BaseDialog;

/** Posted by a loading dialog once its work is done: closes the dialog if it is still showing. */
public final class DispatchRunnable implements Runnable {
    public final BaseDialog<?> dialog;
    public final int kind;

    public DispatchRunnable(BaseDialog<?> dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        dialog.dismissDialog();
    }
}
