package app.dialogs;

import android.view.View;

import app.support.Analytics;
import kotlin.jvm.functions.Function0;
import app.strings.StringDecoder;

public final class TrashBinFileDialogClickListener implements View.OnClickListener {
    public final int id;
    public final TrashBinFileDialog dialog;

    public TrashBinFileDialogClickListener(TrashBinFileDialog trashBinFileDialog, int i) {
        this.id = i;
        this.dialog = trashBinFileDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        TrashBinFileDialog trashBinFileDialog = this.dialog;
        switch (i) {
            case 0:
                int i8 = TrashBinFileDialog.DEFAULT_INDEX;
                trashBinFileDialog.dismiss();
                break;
            case 1:
                int i9 = TrashBinFileDialog.DEFAULT_INDEX;
                Analytics.send(StringDecoder.decode(""), null, null, 14);
                Function0 action = trashBinFileDialog.onOpen;
                if (action != null) {
                    action.invoke();
                }
                trashBinFileDialog.dismiss();
                break;
            default:
                int i10 = TrashBinFileDialog.DEFAULT_INDEX;
                Analytics.send(StringDecoder.decode(""), null, null, 14);
                Function0 action2 = trashBinFileDialog.onDelete;
                if (action2 != null) {
                    action2.invoke();
                }
                trashBinFileDialog.dismiss();
                break;
        }
    }
}
