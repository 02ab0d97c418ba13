/*
 * Inflates the name dialog's layout and finds its five views one by one, each lookup nested inside
 * the previous one's success. The text field and its clear button are then wrapped in a Field.
 * Each view gets two public fields assigned from one argument, so both names always refer to the
 * same object. A missing view ends inflate with a NullPointerException naming that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennelio.all.R;

/**
 * View binding of the name dialogs (rename, name a scan): the field with its clear button, the
 * error line, and cancel and confirm. The dialogs name the views two ways; both names are kept.
 */
public final class InputDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final Field inputLayout;
    public final Field layoutInput;
    public final AppCompatTextView errorText;
    public final AppCompatTextView tvError;
    public final AppCompatButton cancelButton;
    public final AppCompatButton btnCancel;
    public final AppCompatButton confirmButton;
    public final AppCompatButton btnConfirm;

    /** The text field and its clear button. */
    public static final class Field {
        public final AppCompatEditText editText;
        public final AppCompatEditText etInput;
        public final AppCompatImageView clearButton;
        public final AppCompatImageView ivClear;

        /**
         * editText and etInput, like clearButton and ivClear, come from a single argument each.
         */
        public Field(AppCompatEditText editText, AppCompatImageView clearButton) {
            this.editText = editText;
            this.etInput = editText;
            this.clearButton = clearButton;
            this.ivClear = clearButton;
        }
    }

    /**
     * Stores each argument under two names. inputLayout and layoutInput are one Field instance,
     * not two.
     */
    public InputDialogBinding(LinearLayout root, Field inputLayout, AppCompatTextView errorText,
                              AppCompatButton cancelButton, AppCompatButton confirmButton) {
        this.root = root;
        this.inputLayout = inputLayout;
        this.layoutInput = inputLayout;
        this.errorText = errorText;
        this.tvError = errorText;
        this.cancelButton = cancelButton;
        this.btnCancel = cancelButton;
        this.confirmButton = confirmButton;
        this.btnConfirm = confirmButton;
    }

    public static InputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.dialog_input_name, parent, false);
        // id is reassigned just before each lookup, so after a failed lookup it still names the
        // view that was not found.
        int id = R.id.et_input_name;
        AppCompatEditText editText = ViewBindings.findChildViewById(root, id);
        if (editText != null) {
            id = R.id.iv_input_clear;
            AppCompatImageView clearButton = ViewBindings.findChildViewById(root, id);
            if (clearButton != null) {
                id = R.id.tv_input_error;
                AppCompatTextView errorText = ViewBindings.findChildViewById(root, id);
                if (errorText != null) {
                    id = R.id.btn_cancel;
                    AppCompatButton cancelButton = ViewBindings.findChildViewById(root, id);
                    if (cancelButton != null) {
                        id = R.id.btn_confirm;
                        AppCompatButton confirmButton = ViewBindings.findChildViewById(root, id);
                        if (confirmButton != null) {
                            // Reached only when all five lookups returned views; the field and its
                            // clear button are joined into one Field first.
                            return new InputDialogBinding((LinearLayout) root, new Field(editText, clearButton),
                                    errorText, cancelButton, confirmButton);
                        }
                    }
                }
            }
        }
        // Control falls through here from whichever check failed first. For example, if the error
        // text is absent, id is tv_input_error and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root cast during inflate.
        return this.root;
    }
}
