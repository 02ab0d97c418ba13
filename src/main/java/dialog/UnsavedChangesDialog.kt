/*
 * Builds its layout in code: a message and two buttons. Their clicks call onSave or onDiscard,
 * which the caller sets. Save dismisses the dialog before calling onSave. Discard calls onDiscard
 * without dismissing, so closing is left to that callback or the caller.
 */
package dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.base.BaseDialog
import com.rennelio.all.R

/** Asked on leaving edit mode with unsaved marks: save them, or discard them. */
class UnsavedChangesDialog : BaseDialog<ViewBinding>() {
    /**
     * When either callback is null, its button runs nothing: save then only dismisses, and discard
     * does nothing.
     */
    var onDiscard: (() -> Unit)? = null
    var onSave: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val context = inflater.context
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(context).apply { setText(R.string.pdf_unsaved_changes) })
        root.addView(Button(context).apply {
            // Fixed resource ids let the buttons be found by id.
            id = R.id.pdf_unsaved_save
            setText(R.string.pdf_unsaved_save)
            setOnClickListener {
                // Dismissing with state loss allowed avoids the exception a normal dismiss throws
                // after the state has been saved.
                dismissAllowingStateLoss()
                onSave?.invoke()
            }
        })
        root.addView(Button(context).apply {
            id = R.id.pdf_unsaved_discard
            setText(R.string.pdf_unsaved_discard)
            setOnClickListener { onDiscard?.invoke() }
        })
        return ViewBinding { root }
    }
}
