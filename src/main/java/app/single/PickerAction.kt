package app.single

import app.core.IntentHelper
import app.mime.DocumentItem
import app.pdf.viewer.PdfViewModel
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import com.rennelio.all.ui.select.singleselect.SingleOptionPickerPage

/** The picker's follow-up after a tool changed [file]: opens it in the PDF viewer. */
class PickerAction(private val page: SingleOptionPickerPage, private val file: DocumentItem, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = IntentHelper.intentFor(PDFViewerAct::class.java)
        IntentHelper.putExtras(intent, PdfViewModel.EXTRA_DOCUMENT to file)
        IntentHelper.start(intent, page, false)
    }
}
