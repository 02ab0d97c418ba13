package app.store

import androidx.lifecycle.lifecycleScope
import app.pdf.viewer.ViewerInitCoroutine
import app.util.CoroutineUtils
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import dialog.UnsavedChangesDialog
import kotlinx.coroutines.launch

/**
 * An action kept for later, run by a dialog when it closes: 3 discards the viewer's unsaved marks
 * and leaves edit mode, 4 runs the viewer's waiting exit; other kinds run [target] when it is an action.
 */
class DeferredAction(private val kind: Int, private val owner: Any, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val act = owner as PDFViewerAct
                (target as? UnsavedChangesDialog)?.dismissAllowingStateLoss()
                act.lifecycleScope.launch {
                    act.binding.pdfView.clearAnnotations()
                    act.binding.redactBar.closeEditMode()
                    CoroutineUtils.launch(act.lifecycleScope, null, ViewerInitCoroutine(act, null), 3)
                }
            }
            4 -> {
                val act = owner as PDFViewerAct
                act.pendingDialog = null
                act.loadJob?.cancel()
                (target as Function0<*>).invoke()
            }
            else -> (target as? Function0<*>)?.invoke()
        }
    }
}
