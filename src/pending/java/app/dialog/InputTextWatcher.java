/*
 * Text watcher for the input dialog that reacts only after each edit. Mode 0 shows the clear
 * button and enables confirm exactly when the field holds text, and any other mode hides the error
 * text. The before-change and on-change callbacks are empty.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import app.binding.InputDialogBinding;
import app.files.util.AppHelpers;

public final class InputTextWatcher implements TextWatcher {

    public final int mode;

    public final InputDialogFragment fragment;

    public InputTextWatcher(InputDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                int value = InputDialogFragment.DEFAULT_VALUE;
                ((InputDialogBinding) fragment.getBinding()).inputLayout.clearButton.setVisibility(AppHelpers.toVisibility(!TextUtils.isEmpty(editable)));
                // TextUtils.isEmpty treats null and zero-length text alike. So clearing the field
                // to "" both hides the clear button and disables confirm.
                InputDialogBinding binding = (InputDialogBinding) fragment.getBinding();
                boolean hasText = !TextUtils.isEmpty(editable);
                binding.confirmButton.setEnabled(hasText);
                break;
            }
            default: {
                // 8 is View.GONE, so after the user edits, the error message also stops taking
                // layout space.
                int value = InputDialogFragment.DEFAULT_VALUE;
                ((InputDialogBinding) fragment.getBinding()).errorText.setVisibility(8);
            }
        }

    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
