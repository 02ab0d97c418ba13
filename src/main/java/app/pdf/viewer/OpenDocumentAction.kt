package app.pdf.viewer

import app.mime.DocumentItem
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct

/** Opens a checked document file in the viewer, with the password it carries. */
class OpenDocumentAction(private val activity: PDFViewerAct, private val item: DocumentItem, private val kind: Int) : () -> Unit {
    override fun invoke() = PDFViewerAct.openDocument(activity, item, null, item.password)
}
