package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseDialog
import app.binding.MessageDialogBinding
import com.rennelio.all.R

/** Tells the user that a tool needs file access; the open button runs [onConfirm]. */
class PermissionDialog : BaseDialog<MessageDialogBinding>() {
    var onConfirm: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        MessageDialogBinding.inflate(inflater, container)

    override fun initViews() {
        binding.title.setText(R.string.settings_dialog_title)
        binding.message.setText(R.string.permission_dialog_message)
        binding.positiveButton.setText(R.string.settings_dialog_open)
    }

    override fun setupListeners() {
        binding.positiveButton.setOnClickListener {
            onConfirm?.invoke()
            dismissDialog()
        }
        binding.closeButton.setOnClickListener { dismissDialog() }
    }
}
