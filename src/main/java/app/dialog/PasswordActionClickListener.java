/*
 * Handles clicks on the password dialog's buttons. Action 0 just dismisses the dialog, and any
 * other value logs an analytics event and hands the entered password to the fragment's onSubmit
 * callback, if one is set.
 */
package app.dialog;

import android.view.View;

import app.support.Analytics;
import app.binding.PasswordDialogBinding;
import kotlin.jvm.functions.Function1;
import app.strings.StringDecoder;

public final class PasswordActionClickListener implements View.OnClickListener {

    public final int action;

    public final PasswordDialogFragment3 fragment;

    public PasswordActionClickListener(PasswordDialogFragment3 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int value = PasswordDialogFragment3.DEFAULT_VALUE;
                fragment.dismiss();
                break;
            }
            // Submit does not dismiss, so the dialog stays open after onSubmit returns. The event
            // is logged even when onSubmit is null.
            default: {
                int value = PasswordDialogFragment3.DEFAULT_VALUE;
                String event = StringDecoder.decode("vb3SucG+zsXRzcbUm7zlxg==");
                Analytics.log$default(event, null, null, 14);
                Function1 onSubmit = fragment.onSubmit;
                if (onSubmit != null) {
                    onSubmit.invoke(((PasswordDialogBinding) fragment.getBinding()).passwordInput.getPasswordText());
                }
            }
        }

    }
}
