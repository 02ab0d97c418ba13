package app.pdf.viewer

import android.net.Uri
import app.binding.PdfViewerBinding
import app.mime.DocumentItem
import app.pdf.thumbnail.PdfThumbnailAdapter
import app.storage.LongPref
import app.strings.StringDecoder
import app.tasks.PageLoadRunnable
import app.files.util.AppHelpers
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import com.rennelio.all.ui.func.pdf.viewer.PdfLayoutManager

suspend fun loadDocumentJob(
    result: DocumentItem?,
    activity: PDFViewerAct,
    password: String,
    uri: Uri?
) {

    // Load the PDF
    if (result != null) {
        StringBuilder().append(StringDecoder.decode("")).append(result.path)
        activity.binding.pdfView.openFile(
            result,
            password,
            activity.launcher,
            ToolbarStateUpdater(activity, result, 0)
        )
    } else if (uri != null) {
        StringBuilder().append(StringDecoder.decode("")).append(uri.path)
        activity.binding.pdfView.openUri(
            uri,
            password,
            activity.launcher,
            null
        )
    } else {
        StringDecoder.decode("")
    }



    // Set up page layout
    StringDecoder.decode("")
    (activity.viewBinding() as PdfViewerBinding).backButton.visibility =
        AppHelpers.visibilityOf(!activity.getViewModel().isPreviewMode)
    val layoutManager = PdfLayoutManager(activity)
    layoutManager.orientation = 0
    (activity.viewBinding() as PdfViewerBinding).thumbnails.layoutManager = layoutManager

    // Set up thumbnail adapter
    val adapter = PdfThumbnailAdapter(result, uri, activity, password, activity)
    (activity.viewBinding() as PdfViewerBinding).thumbnails.adapter = adapter

    // Update page number UI
    val pageIndex = result?.lastRead?.pageIndex ?: 0
    val currentPage = pageIndex + 1
    PDFViewerAct.updatePageIndicator(
        activity, currentPage,
        (activity.viewBinding() as PdfViewerBinding).pdfView.document?.pageCount ?: 0
    )



    // Set thumbnail listener and scroll to the current page
    adapter.thumbnailConfig =
        ButtonStateListener(activity)
    (activity.viewBinding() as PdfViewerBinding).root.postDelayed(
        PageLoadRunnable(adapter, pageIndex, activity, 3),
        500L
    )
    activity.pageFragment = adapter

    // Set PDF view listener and sidebar title
    (activity.viewBinding() as PdfViewerBinding).pdfView.setListener(
        ButtonStateListener(activity)
    )
    if (result != null) {
        (activity.viewBinding() as PdfViewerBinding).sidebar.titleView.setTextAppearance(
            activity,
            2131951911
        )
        (activity.viewBinding() as PdfViewerBinding).sidebar.titleView.text = result.title
    }

    // Show tooltip if not seen
    if ((activity.viewBinding() as PdfViewerBinding).backButton.visibility == 0
        && !LongPref(
        StringDecoder.decode(""), false
        ).get()
    ) {
        (activity.viewBinding() as PdfViewerBinding).root.postDelayed(
            ViewerRunnable(activity, 1),
            500L
        )
    }
}
