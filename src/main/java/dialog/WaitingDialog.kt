package dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import app.base.BaseDialog

/**
 * A modal wait shown while the viewer prepares to leave; when it goes away, [onConfirm] runs the
 * action that was waiting.
 */
class WaitingDialog : BaseDialog<ViewBinding>() {
    var onConfirm: (() -> Any?)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = FrameLayout(inflater.context)
        root.addView(ProgressBar(inflater.context).apply { isIndeterminate = true })
        return ViewBinding { root }
    }

    override fun cancelable(): Boolean = false

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        confirm()
    }

    /** Dismissed before its dialog was made (the answer came before the show ran): no onDismiss follows, so the action runs here. */
    override fun dismissAllowingStateLoss() {
        val made = dialog != null
        super.dismissAllowingStateLoss()
        if (!made) confirm()
    }

    private fun confirm() {
        val action = onConfirm
        onConfirm = null
        action?.invoke()
    }
}
