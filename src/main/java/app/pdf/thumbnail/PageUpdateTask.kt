package app.pdf.thumbnail

import app.pdf.PdfDocumentView

/** Posted once the thumbnails' document is open: one thumbnail per page. */
class PageUpdateTask(private val kind: Int, private val owner: PdfThumbnailAdapter, private val document: PdfDocumentView) : Runnable {
    override fun run() {
        owner.itemCount = document.pageCount
        owner.notifyDataSetChanged()
    }
}
