package app.task

import android.net.Uri
import app.mime.PaintPool
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct

/** Opens a document that another app sent (a URI) in the viewer, once the probe copy is closed. */
class LoadDocumentAction(private val kind: Int, private val source: PaintPool, private val activity: PDFViewerAct, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        source.close()
        PDFViewerAct.openDocument(activity, null, uri, "")
    }
}
