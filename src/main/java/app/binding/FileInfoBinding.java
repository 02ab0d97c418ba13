/*
 * Holds the file info dialog's close button and five text views. Each is given to the constructor
 * already found, and the binding only stores them.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/** View binding of the file info dialog: close, name, date, extra line, path and size. */
public final class FileInfoBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton closeButton;
    public final AppCompatTextView nameText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView extraText;
    public final AppCompatTextView pathText;
    public final AppCompatTextView sizeText;

    /**
     * All five text parameters share one type, so the compiler cannot catch two swapped at a call
     * site. The expected order is name, date, extra, path, size.
     */
    public FileInfoBinding(LinearLayout root, AppCompatButton closeButton, AppCompatTextView nameText, AppCompatTextView dateText, AppCompatTextView extraText, AppCompatTextView pathText, AppCompatTextView sizeText) {
        this.root = root;
        this.closeButton = closeButton;
        this.nameText = nameText;
        this.dateText = dateText;
        this.extraText = extraText;
        this.pathText = pathText;
        this.sizeText = sizeText;
    }

    /**
     * Returns the dialog's LinearLayout root, typed as such.
     */
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
