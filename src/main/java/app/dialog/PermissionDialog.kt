/*
 * Shows a fixed file-access message; the open button runs the stored action and then closes, and
 * the close button only closes.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseDialog
import app.binding.MessageDialogBinding
import com.rennelio.all.R

/** Tells the user that a tool needs file access; the open button runs [onConfirm]. */
class PermissionDialog : BaseDialog<MessageDialogBinding>() {
    /** What the open button runs. */
    @JvmField
    var action: (() -> Unit)? = null

    /**
     * Another name for action: reading or setting either one reads or sets the same field.
     */
    var onConfirm: (() -> Unit)?
        get() = action
        set(value) { action = value }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        MessageDialogBinding.inflate(inflater, container)

    override fun initViews() {
        binding.title.setText(R.string.settings_dialog_title)
        binding.message.setText(R.string.permission_dialog_message)
        binding.positiveButton.setText(R.string.settings_dialog_open)
    }

    override fun setupListeners() {
        // The action runs before the dialog is dismissed; when none is set, the tap only closes
        // it.
        binding.positiveButton.setOnClickListener {
            onConfirm?.invoke()
            dismissDialog()
        }
        // Closing never runs the action.
        binding.closeButton.setOnClickListener { dismissDialog() }
    }
}
