package app.thumbnail

import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBinding
import app.mime.DocumentItem
import app.pdf.DocumentSource
import app.pdf.PdfDocumentView
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The split preview's pages of [item]: opens its own copy of the document, then shows one
 * thumbnail per page of [pageList]; a tap ticks or unticks the page and goes to [onClick].
 */
class PreviewAdapter(
    @JvmField val item: DocumentItem,
    val pageList: List<Int>,
) : RecyclerView.Adapter<ThumbnailViewHolder>() {
    var onClick: ((Int, Boolean) -> Unit)? = null
    @JvmField val path: String = item.path
    @JvmField var pdfView: PdfDocumentView? = null
    val selectedPages = mutableListOf<Int>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        CoroutineUtils.launch(scope, null, ThumbnailLoadCoroutine(this, null), 3)
    }

    /** No page is shown until the document is open. */
    override fun getItemCount(): Int = if (pdfView == null) 0 else pageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder =
        ThumbnailViewHolder(ItemBinding.inflatePage(LayoutInflater.from(parent.context), parent), pdfView!!)

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val document = pdfView ?: return
        val height = (120 * holder.itemView.resources.displayMetrics.density).toInt()
        val ratio = if (document.pageHeight > 0f) document.pageWidth / document.pageHeight else 0.75f
        val size = Point(maxOf(1, (height * ratio).toInt()), maxOf(1, height))
        val page = pageList[position]
        val onSelectionChanged = { index: Int, _: Int -> onClick?.invoke(pageList[index], pageList[index] in selectedPages) }
        CoroutineUtils.launch(holder.scope, null, ThumbnailBindCoroutine(holder, selectedPages, page, size, onSelectionChanged, position, null), 3)
    }

    companion object {
        /** Opens the file at [path] (else [item]'s) with [item]'s password; null when it cannot be opened. */
        @JvmStatic
        suspend fun loadDocument(owner: PreviewAdapter, item: DocumentItem?, path: String?): PdfDocumentView? {
            val file = path ?: item?.path ?: return null
            return PdfDocumentView().runInBackground(DocumentSource(file), item?.displayName, item?.password)
        }
    }
}
