/*
 * Builds a password prompt that is not cancelable. createBinding inflates the layout and verifies
 * nine child views, keeping the cancel button, submit button and password input in the binding.
 * setupViews logs an analytics event, forces the soft keyboard, focuses the password field and
 * installs an after-text-changed callback. setupListeners routes the two buttons to
 * PasswordActionClickListener with actions 0 and 1. The entered password leaves the dialog only
 * through onSubmit, which callers set on the public field.
 */
package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.Analytics;
import app.base.BaseDialog;
import app.binding.PasswordDialogBinding;
import app.dispatch.DispatchLambda;
import kotlin.jvm.functions.Function1;
import app.strings.StringDecoder;
import androidx.viewbinding.ViewBinding;
import com.rennelio.all.ui.custom.exittext.PwdInputView;

public final class PasswordDialogFragment3 extends BaseDialog<PasswordDialogBinding> {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Receives the password text on submit. If it is left null, submit only logs the event.
     */
    public Function1 onSubmit;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own layout inflater rather than the inflater argument; only
        // the container comes from the caller.
        View root = this.getLayoutInflater().inflate(2131493276, container, false);

        // id tracks the lookup in progress, so the error path can name whichever view was missing
        // first.
        int id = 2131296887;
        AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296887);
        if (cancelButton != null) {

            id = 2131296891;
            AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(root, 2131296891);
            if (submitButton != null) {

                id = 2131296947;
                // Checked for presence only; the binding never receives this view or the views up
                // to the password input.
                if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296947) != null) {

                    id = 2131296954;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296954) != null) {

                        id = 2131297175;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131297175) != null) {

                            id = 2131297902;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297902) != null) {

                                id = 2131297906;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297906) != null) {

                                    id = 2131297907;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131297907) != null) {

                                        id = 2131297928;
                                        PwdInputView passwordInput = (PwdInputView) ViewBindings.findChildViewById(root, 2131297928);
                                        if (passwordInput != null) {

                                            // Reached only when all nine lookups succeed. The root
                                            // is cast to LinearLayout.
                                            return new PasswordDialogBinding((LinearLayout) root, cancelButton, submitButton, passwordInput);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(id);

        // Any missing view ends in a NullPointerException made of the decoded prefix and that
        // view's resource name.
        throw new NullPointerException(StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==").concat(resourceName));
    }

    @Override
    public final boolean cancelable() {
        return false;
    }

    @Override
    public final void setupViews() {
        Analytics.log$default(StringDecoder.decode("vb3SucG+zsXR3b/VrA=="), null, null, 14);
        // getDialog and getWindow can both return null, for example before the dialog exists, so
        // the keyboard mode is set only when both are present.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // always show the soft keyboard
                window.setSoftInputMode(5);
            }
        }

        PwdInputView passwordInput = ((PasswordDialogBinding)this.getBinding()).passwordInput;
        // Focus is requested on the custom view and then on its inner edit text, so the text field
        // itself ends up holding focus for typing.
        passwordInput.requestFocus();
        passwordInput.editText.requestFocus();
        ((PasswordDialogBinding)this.getBinding()).passwordInput.setDoAfterTextChanged(new DispatchLambda(this, 8));
    }

    /**
     * Action 0 goes to cancel and 1 to submit. These values must match the branches of
     * PasswordActionClickListener.
     */
    @Override
    public final void setupListeners() {
        ((PasswordDialogBinding)this.getBinding()).cancelButton.setOnClickListener(new PasswordActionClickListener(this, 0));
        ((PasswordDialogBinding)this.getBinding()).submitButton.setOnClickListener(new PasswordActionClickListener(this, 1));
    }

}
