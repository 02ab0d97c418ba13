/*
 * Shows a fixed notice with two buttons whose taps both go to one shared listener class, told
 * apart by an index.
 */
package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseDialog
import app.binding.MessageDialogBinding
import com.rennelio.all.R

/** The first-run notice about the app's use of files; its skip button runs [onSkip] (the policy dialog). */
class NoticeFragment : BaseDialog<MessageDialogBinding>() {
    /**
     * Stays null until the caller sets it.
     */
    @JvmField
    var onSkip: (() -> Any?)? = null

    /**
     * Holds a reflected reference to the onSkip property.
     */
    companion object {
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(NoticeFragment::onSkip)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        MessageDialogBinding.inflate(inflater, container)

    override fun initViews() {
        binding.title.setText(R.string.notice_title)
        binding.message.setText(R.string.notice_message)
        // The positive button reuses the sort screen's apply text.
        binding.positiveButton.setText(R.string.sort_apply)
    }

    override fun setupListeners() {
        // Index 0 marks the positive button and 1 the close button for the shared listener.
        binding.positiveButton.setOnClickListener(DebugActionClickListener(this, 0))
        binding.closeButton.setOnClickListener(DebugActionClickListener(this, 1))
    }
}
