package app.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.support.Analytics
import app.base.BaseDialog
import app.binding.InputDialogBinding
import app.strings.StringDecoder

class InputDialogFragment : BaseDialog<InputDialogBinding>() {
    var onSave: (() -> Unit)? = null
    var onTextChanged: ((String) -> Unit)? = null
    var initialText: String = ""
    var hint: String? = null
    var logEvent: String? = null
    @JvmField var onCancel: Function0<*>? = { onSave?.invoke() }
    @JvmField var onConfirm: Function1<String, *>? = { name: String -> onTextChanged?.invoke(name) }
    @JvmField var inputView: View? = null

    private fun sendEvent(event: String?) {
        if (!TextUtils.isEmpty(event)) {
            Analytics.logEvent(event!!)
        }
    }

    fun showError(message: String) {
        binding.tvError.text = message
        binding.tvError.visibility = View.VISIBLE
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): InputDialogBinding = InputDialogBinding.inflate(layoutInflater, viewGroup)

    override fun setupViews() {
        sendEvent(logEvent)
        (binding.layoutInput.etInput as AppCompatEditText).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                binding.layoutInput.ivClear.visibility = if (charSequence.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            }

            override fun afterTextChanged(editable: Editable?) = Unit

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
        })
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        val editText = binding.layoutInput.etInput as AppCompatEditText
        inputView = editText
        val initialValue = initialText
        // Select the text up to the separator, or all of it when there is none.
        val selectionEnd = initialValue.indexOf(StringDecoder.decode("fw==")).let { position -> if (position == -1) initialValue.length else position }
        editText.setText(initialValue)
        editText.setSelection(0, selectionEnd)
        editText.requestFocus()
        (binding.layoutInput.etInput as AppCompatEditText).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                binding.tvError.visibility = View.GONE
            }

            override fun afterTextChanged(editable: Editable?) = Unit

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
        })
    }

    override fun setupListeners() {
        binding.layoutInput.ivClear.setOnClickListener(InputDialogClickListener(this, 0))
        binding.btnCancel.setOnClickListener(InputDialogClickListener(this, 1))
        binding.btnConfirm.setOnClickListener(InputDialogClickListener(this, 2))
    }

    override fun isFullScreen(): Boolean = false

    companion object {
        const val DEFAULT_VALUE = 0

        /** Hides the soft keyboard that [view] opened. */
        @JvmStatic
        fun hideKeyboard(fragment: InputDialogFragment, view: View?) {
            val target = view ?: fragment.view ?: return
            val manager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(target.windowToken, 0)
        }
    }
}
