/*
 * Shows a PDF's pages as a scrolling strip of thumbnails. Construction starts a loading job on a
 * main-thread scope. The list reports no rows until itemCount is raised, which PageUpdateTask does
 * from the document's page count, so no holder is made while itemCount is 0. Each bind works out a
 * thumbnail size from the page's aspect and the orientation, then launches a drawing job on the
 * holder's own scope with the current selection. select and setLandscape change state and ask the
 * list to rebind the rows they affect.
 */
package app.pdf.thumbnail

import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailBinding
import app.mime.DocumentItem
import app.pdf.DocumentSource
import app.pdf.PdfDocumentView
import app.pdf.viewer.ButtonStateListener
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope

/**
 * The viewer's page thumbnails: opens its own copy of the document (a file, else a URI), then
 * binds one holder per page; a tap on a thumbnail moves the viewer to that page.
 */
class PdfThumbnailAdapter(
    @JvmField val documentModel: DocumentItem?,
    @JvmField val documentUri: Uri?,
    @JvmField val context: Context,
    @JvmField val documentId: String?,
    val host: Any?,
) : RecyclerView.Adapter<ThumbnailViewHolder>() {

    /**
     * Null until a document is set: onCreateViewHolder forces it non-null, and onBindViewHolder
     * skips the row while it is null.
     */
    @JvmField var documentLoader: PdfDocumentView? = null
    /**
     * The row count the list sees; it starts at 0, so nothing is created or bound until a page
     * count is stored here.
     */
    @JvmField var itemCount = 0
    @JvmField val adapter: PdfThumbnailAdapter = this
    @JvmField var selectedIndex = 0
    var thumbnailConfig: ButtonStateListener? = null
    private var landscape = false

    /**
     * Main-thread scope; with a SupervisorJob, one failing child leaves the scope and its other
     * jobs running.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val core: PdfDocumentView? get() = documentLoader

    init {
        CoroutineUtils.launch(scope, null, DocumentLoader(this, null), 3)
    }

    fun setLandscape(value: Boolean) {
        landscape = value
        // Every row's size depends on landscape, so all itemCount rows are rebound.
        notifyItemRangeChanged(0, itemCount, null)
    }

    fun select(index: Int) {
        val old = selectedIndex
        selectedIndex = index
        // Both the old and the new row rebind so the highlight moves; with the same index, that
        // row is just rebound twice.
        notifyItemChanged(old)
        notifyItemChanged(index)
    }

    /** Selects a page's thumbnail and scrolls the list to it. */
    fun selectPosition(index: Int, list: RecyclerView) {
        select(index)
        list.scrollToPosition(index)
    }

    override fun getItemCount(): Int = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder =
        ThumbnailViewHolder(ThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent), documentLoader!!)

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val document = documentLoader ?: return
        val density = context.resources.displayMetrics.density
        // Portrait at density 2.0 gives 80 × 2 = 160 px tall; a 612 × 792 page then gives a ratio
        // of about 0.773 and a width of 123 px.
        val height = ((if (landscape) 60 else 80) * density).toInt()
        // A page height of 0 would divide by zero, so the ratio falls back to 0.75 (160 px tall
        // gives 120 px wide).
        val ratio = if (document.pageHeight > 0f) document.pageWidth / document.pageHeight else 0.75f
        // Both sides are kept at least 1 px, so a zero page width or a tiny density still gives a
        // drawable size.
        val size = Point(maxOf(1, (height * ratio).toInt()), maxOf(1, height))
        CoroutineUtils.launch(holder.scope, null, BindThumbnailJob(holder, size, position, selectedIndex, thumbnailConfig, null), 3)
    }

    companion object {
        @JvmStatic
        suspend fun loadDocumentFromModel(owner: PdfThumbnailAdapter, model: DocumentItem?, password: String?): PdfDocumentView? {
            // No model means nothing to open, so the caller gets null without a load.
            if (model == null) return null
            return PdfDocumentView().runInBackground(DocumentSource(model.path), model.displayName, password)
        }

        @JvmStatic
        suspend fun loadDocument(owner: PdfThumbnailAdapter, context: Context, uri: Uri, password: String?): PdfDocumentView? =
            PdfDocumentView().runInBackground(DocumentSource(context, uri), null, password)
    }
}

/** Saves the thumbnails' document again and redraws the thumbnails (after a setting changed). */
suspend fun fetchPasswordJob(owner: PdfThumbnailAdapter) {
    // coroutineScope makes this return only after FetchPasswordJob and any coroutines it starts
    // have finished; the job runs with this scope as its receiver.
    coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (FetchPasswordJob(owner, null) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
