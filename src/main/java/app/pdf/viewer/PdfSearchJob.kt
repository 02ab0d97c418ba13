package app.pdf.viewer

import android.text.TextUtils
import app.dialog.LoadingDialog as SearchController
import app.search.SearchResult
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun pdfSearchJob(
    viewModel2: SearchController,
    activity: PDFViewerAct,
    query: String
) {
    val view = activity.binding.pdfView
    val result = if (view.document != null && !TextUtils.isEmpty(query)) {
        val pdfSearchResult = SearchResult()
        for(index in 0 until view.document!!.pageCount) {
            val document = view.document!!
            // Load and search the page while holding the document lock
            val quads = synchronized(document) {
                if (document.page == null) null else {
                    document.loadPage(index)
                    document.page!!.search(query)
                }
            }
            if (!quads.isNullOrEmpty()) {
                pdfSearchResult.pages.add(index)
                pdfSearchResult.quads.add(quads)
            }
        }
        if (pdfSearchResult.pages.isNotEmpty()) {
            pdfSearchResult.page = pdfSearchResult.pages[0]
            pdfSearchResult.index = 0
        }
        view.setPdfSearchResult(pdfSearchResult)
        pdfSearchResult
    } else null
    withContext(Dispatchers.Main) {
        updateNavigationTask(activity, result, viewModel2)
    }
}
