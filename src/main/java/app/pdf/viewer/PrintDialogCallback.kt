package app.pdf.viewer

import android.print.PrintManager
import app.storage.PdfPrintAdapter as PrintDocumentAdapter
import app.storage.PdfFile
import app.strings.StringDecoder
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import kotlin.jvm.internal.Lambda

class PrintExportCallback(
    private val activity: PDFViewerAct,
    private val title: String,
    private val path: String,
    private val pageCount: Int,
    private val callback: PdfFile
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            (activity.attachedContext?.getSystemService(StringDecoder.decode("")) as PrintManager?)?.print(
                System.currentTimeMillis().toString(),
                PrintDocumentAdapter(title, path, pageCount),
                null
            )
            callback.close()
        } else {
            throw Exception(StringDecoder.decode(""))
        }
    }
}
