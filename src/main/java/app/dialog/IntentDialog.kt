/*
 * Shows a fixed exit message with an exit button and a close button; the exit button closes the
 * dialog, then builds the home intent and hands it to the caller.
 */
package app.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseDialog
import app.binding.MessageDialogBinding
import com.rennelio.all.R

/** The exit dialog: its exit button hands [onIntent] the intent that leaves the app for home. */
class IntentDialog : BaseDialog<MessageDialogBinding>() {
    /**
     * Set by the caller before showing; while null, the exit button only closes the dialog.
     */
    var onIntent: ((Intent) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        MessageDialogBinding.inflate(inflater, container)

    override fun initViews() {
        binding.title.setText(R.string.exit_app)
        binding.message.setText(R.string.exit_dialog_message)
        binding.positiveButton.setText(R.string.exit_app)
    }

    override fun setupListeners() {
        binding.positiveButton.setOnClickListener {
            // Dismissal comes first, so the dialog is already closing when the handler acts.
            dismissDialog()
            onIntent?.invoke(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        }
        binding.closeButton.setOnClickListener { dismissDialog() }
    }
}
