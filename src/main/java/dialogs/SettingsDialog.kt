/*
 * Fills the shared message-dialog layout with this dialog's own title, message and button text.
 * The positive button runs onAction and then dismisses, while the close button only dismisses.
 */
package dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseDialog
import app.binding.MessageDialogBinding
import com.rennelio.all.R

/** Asks the user to allow file access; the open button runs [onAction] (which opens the system settings). */
class SettingsDialog : BaseDialog<MessageDialogBinding>() {
    var onAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        MessageDialogBinding.inflate(inflater, container)

    override fun initViews() {
        // Only the title, message and positive button get text here; the close button keeps what
        // the layout gives it.
        binding.title.setText(R.string.settings_dialog_title)
        binding.message.setText(R.string.settings_dialog_message)
        binding.positiveButton.setText(R.string.settings_dialog_open)
    }

    override fun setupListeners() {
        binding.positiveButton.setOnClickListener {
            // onAction runs before dismissDialog. With onAction null, the button only dismisses.
            onAction?.invoke()
            dismissDialog()
        }
        binding.closeButton.setOnClickListener { dismissDialog() }
    }
}
