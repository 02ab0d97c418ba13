/*
 * Hides the error and shows or hides the clear button after each edit of the rename field.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.InputDialogBinding

/** Watches the rename field: any edit hides the last error, and confirm needs a non-blank name. */
class RenameTextWatcher(private val dialog: RenameDialogFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val binding: InputDialogBinding = dialog.binding()
        binding.errorText.visibility = View.GONE
        // INVISIBLE rather than GONE keeps the button's space, so the field does not shift.
        binding.inputLayout.clearButton.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Only a watcher built with kind 4 gates confirm; for example, a name of three spaces
        // disables it.
        if (kind == 4) binding.confirmButton.isEnabled = !s.isNullOrBlank()
    }
}
