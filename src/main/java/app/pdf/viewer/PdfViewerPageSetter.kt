/*
 * Jumps the reader view to the given page index; a missing reader view is skipped and exceptions
 * are only printed.
 */
package app.pdf.viewer

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct

class PdfViewerPageSetter(
    private val activity: PDFViewerAct
): (Int) -> Unit {

    override operator fun invoke(page: Int) {
        val d = activity.binding.pdfView
        try {
            d.readerView?.setDisplayedViewIndex(page)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
