package viewer

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct

/** Run when the viewer may leave: shows the exit ad first, then leaves. */
class ExitCallback(private val act: PDFViewerAct, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> PDFViewerAct.runAfterExitAd(act, false) { act.exitViewer() }
            else -> act.exitViewer()
        }
    }
}
