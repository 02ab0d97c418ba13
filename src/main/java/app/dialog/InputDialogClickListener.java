/*
 * Handles clicks in the input dialog, where the action value chosen at construction selects the
 * behaviour. Action 0 clears the edit text, 1 runs the optional cancel callback and dismisses, and
 * any other value hides the keyboard and passes the current text to the optional confirm callback.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.InputDialogBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InputDialogClickListener implements View.OnClickListener {

    public final int action;

    public final InputDialogFragment fragment;

    public InputDialogClickListener(InputDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {

        switch (action) {
            case 0: {
                int value = InputDialogFragment.DEFAULT_VALUE;
                ((AppCompatEditText) ((InputDialogBinding) fragment.getBinding()).inputLayout.editText).setText("");
                break;
            }
            case 1: {
                Function0 onCancel = fragment.onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                // Dismiss runs even when onCancel is null.
                fragment.dismiss();
                break;
            }
            // This branch never calls dismiss, so the dialog stays open after onConfirm returns,
            // and nothing is sent when onConfirm is null.
            default: {
                InputDialogFragment.hideKeyboard(fragment, fragment.inputView);
                Function1 onConfirm = fragment.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke(String.valueOf(((AppCompatEditText) ((InputDialogBinding) fragment.getBinding()).inputLayout.editText).getText()));
                }
            }
        }

    }
}
