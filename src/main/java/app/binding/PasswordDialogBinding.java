/*
 * Binds the password dialogs in three shapes. The two shorter constructors pass null for views a
 * layout lacks, and inflate builds the full form from the unlock layout. Each constructor ends in
 * the six-argument one, which also stores confirmButton as submitButton, so both names reach one
 * button. Code using the shorter forms must allow for errorText and titleText being null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennelio.all.ui.custom.exittext.PwdInputView;

/**
 * View binding of the password dialogs: cancel and submit buttons, the password field, and, where
 * the layout has them, the error line and the title.
 */
public final class PasswordDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final AppCompatButton submitButton;
    public final AppCompatTextView errorText;
    public final PwdInputView passwordInput;
    public final AppCompatTextView titleText;

    /**
     * The button given as submitButton goes into the confirmButton slot, so both fields hold it.
     * errorText and titleText stay null.
     */
    public PasswordDialogBinding(LinearLayout root, AppCompatButton cancelButton, AppCompatButton submitButton,
                                 PwdInputView passwordInput) {
        this(root, cancelButton, submitButton, null, passwordInput, null);
    }

    /**
     * Only titleText stays null with this form.
     */
    public PasswordDialogBinding(LinearLayout root, AppCompatButton cancelButton, AppCompatButton confirmButton,
                                 AppCompatTextView errorText, PwdInputView passwordInput) {
        this(root, cancelButton, confirmButton, errorText, passwordInput, null);
    }

    public PasswordDialogBinding(LinearLayout root, AppCompatButton cancelButton, AppCompatButton confirmButton,
                                 AppCompatTextView errorText, PwdInputView passwordInput, AppCompatTextView titleText) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.submitButton = confirmButton;
        this.errorText = errorText;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
    }

    /** Inflates the unlock dialog's layout, which has every view of this binding. */
    public static PasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(com.rennelio.all.R.layout.dialog_password_required, parent, false);
        // id is updated before each lookup, so when a view is missing the exception names the one
        // that failed. The nested checks stop at the first absent view. For example, if the cancel
        // button is found but the confirm button is not, id still holds the second value when the
        // throw below is reached.
        int id = 2131296887;
        AppCompatButton cancelButton = ViewBindings.findChildViewById(root, id);
        if (cancelButton != null) {
            id = 2131296891;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(root, id);
            if (confirmButton != null) {
                id = 2131297906;
                AppCompatTextView errorText = ViewBindings.findChildViewById(root, id);
                if (errorText != null) {
                    id = 2131297928;
                    PwdInputView passwordInput = ViewBindings.findChildViewById(root, id);
                    if (passwordInput != null) {
                        id = 2131297902;
                        AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
                        if (titleText != null) {
                            return new PasswordDialogBinding((LinearLayout) root, cancelButton, confirmButton,
                                    errorText, passwordInput, titleText);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last id tried into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
