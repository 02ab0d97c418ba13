package app.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.PasswordDialogBinding
import app.base.BaseDialog

/**
 * Asks for the password of a locked file named [text]. The typed password goes to
 * [resultCallback], which answers through [onPasswordChecked]: a wrong one shows the error line
 * and keeps the dialog open, a right one closes it. [isSuccess] lets back close it, which runs
 * [onCancel] like the cancel button does.
 */
class PasswordDialogFragment : BaseDialog<PasswordDialogBinding>() {
    @JvmField var text: String? = null
    @JvmField var isSuccess: Boolean = true
    @JvmField var resultCallback: Function1<*, *>? = null
    @JvmField var onCancel: Function0<*>? = null
    @JvmField var url: String? = null
    @JvmField var label: String? = null
    @JvmField var code: String? = null

    var fileName: String? by ::text
    var title: String? by ::text
    var showCancel: Boolean by ::isSuccess
    var allowCancel: Boolean by ::isSuccess
    var onSubmit: Function1<*, *>? by ::resultCallback
    var onPasswordEntered: Function1<*, *>? by ::resultCallback
    var onConfirm: Function1<*, *>? by ::resultCallback
    var unlockCallback: Function1<*, *>? by ::resultCallback
    var onDismiss: Function0<*>?
        get() = onCancel
        set(value) { onCancel = value }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PasswordDialogBinding =
        PasswordDialogBinding.inflate(inflater, container)

    override fun cancelable(): Boolean = isSuccess

    override fun setupViews() {
        text?.let { binding.titleText?.text = it }
        binding.errorText?.visibility = View.GONE
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding.passwordInput.requestFocus()
        binding.passwordInput.editText.requestFocus()
        binding.passwordInput.setDoAfterTextChanged { binding.errorText?.visibility = View.GONE }
    }

    override fun setupListeners() {
        binding.cancelButton.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
        binding.confirmButton.setOnClickListener { submit(binding.passwordInput.getPasswordText()) }
    }

    /** Hands [password] to [resultCallback]; an empty one is refused on the spot. */
    fun submit(password: String) {
        if (password.isEmpty()) {
            onPasswordChecked(false)
            return
        }
        @Suppress("UNCHECKED_CAST")
        (resultCallback as Function1<String, Any?>?)?.invoke(password)
    }

    /** Shows the error line and stays open when the password was wrong; closes when it was right. */
    fun onPasswordChecked(ok: Boolean) {
        if (view != null) binding.errorText?.visibility = if (ok) View.GONE else View.VISIBLE
        if (ok) dismissDialog()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }
}
