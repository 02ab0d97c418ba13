/*
 * Holds the info dialog's two buttons, its message text and its file row, all passed in already
 * bound. The file row is a nested InfoRowBinding, whose own fields reach its icon, badge, name and
 * details.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of the info dialog: cancel, confirm, the file row and the message. */
public final class InfoDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnConfirm;
    public final InfoRowBinding layoutFile;
    public final AppCompatTextView tvMessage;

    /**
     * Arguments are stored as given, in the order cancel, confirm, file row, message. The two
     * buttons share a type, so their order is not checked.
     */
    public InfoDialogBinding(LinearLayout root, AppCompatButton btnCancel, AppCompatButton btnConfirm, InfoRowBinding layoutFile, AppCompatTextView tvMessage) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.layoutFile = layoutFile;
        this.tvMessage = tvMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
