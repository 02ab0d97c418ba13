package app.tasks

import app.pdf.thumbnail.PdfThumbnailAdapter
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct

/** Posted after the viewer opened a document: marks the page reached in the thumbnails and scrolls to it. */
class PageLoadRunnable(
    private val adapter: PdfThumbnailAdapter,
    private val page: Int,
    private val activity: PDFViewerAct,
    private val kind: Int,
) : Runnable {
    override fun run() {
        adapter.select(page)
        activity.binding.thumbnailList.scrollToPosition(page)
    }
}
