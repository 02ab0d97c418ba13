/*
 * Builds its content in code rather than from a layout: the binding's root is a frame holding one
 * indeterminate spinner. Callers set onCancel before showing the dialog and call hide when the
 * work ends.
 */
package progress

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import app.base.BaseDialog

/** A modal wait shown while documents are added; cancelling it runs [onCancel]. */
class ProgressDialog : BaseDialog<ViewBinding>() {
    var onCancel: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = FrameLayout(inflater.context)
        root.addView(ProgressBar(inflater.context).apply { isIndeterminate = true })
        return ViewBinding { root }
    }

    /**
     * The base handling runs first, then the callback, which is skipped if none was set.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }

    fun hide() = dismissDialog()
}
