package app.documents

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.IntentHelper
import app.dialog2.OptionItem
import app.mime.DocumentItem
import app.mime.DocumentScanner
import app.mime.PaintPool
import app.pdf.viewer.PdfViewModel
import app.trashbin.TrashBinHolder
import app.zenvenia.DocumentMeta
import com.rennelio.all.ui.func.office.DocumentViewerAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The app's one document repository: the phone's documents by type (0 all, 1 PDF, 2 Word,
 * 3 Excel, 4 PowerPoint, 5 text, 6 images), their counts, the recent and starred ones, the sort
 * order, and the flows the screens collect.
 */
class AppComponent : ViewModel() {
    val files: List<ArrayList<DocumentItem>> = List(TYPE_COUNT) { ArrayList() }
    val allFiles: ArrayList<DocumentItem> get() = files[0]
    val items: ArrayList<DocumentItem> get() = files[0]
    val pdfFiles: ArrayList<DocumentItem> get() = files[1]
    val wordFiles: ArrayList<DocumentItem> get() = files[2]
    val excelFiles: ArrayList<DocumentItem> get() = files[3]
    val pptFiles: ArrayList<DocumentItem> get() = files[4]
    val txtFiles: ArrayList<DocumentItem> get() = files[5]
    val otherFiles: ArrayList<DocumentItem> get() = files[6]

    private val fileFlows = List(TYPE_COUNT) { MutableStateFlow<List<DocumentItem>>(emptyList()) }
    val counts = MutableStateFlow<Map<Int, Int>>(emptyMap())
    val loadState = MutableStateFlow(LoadState.IDLE)
    val recentFiles = MutableStateFlow<List<DocumentItem>>(emptyList())
    val favoriteFiles = MutableStateFlow<List<DocumentItem>>(emptyList())
    @JvmField val trashFiles = MutableStateFlow<List<Any>>(emptyList())
    val changes = MutableSharedFlow<Int>(extraBufferCapacity = 8)

    var records: List<DocumentMeta> = emptyList()
    var sortMode: OptionItem = OptionItem.DEFAULT
    var state: Int = INITIAL_STATE
    var scanJob: Job? = null
    var scanner: DocumentScanner? = null

    fun getFiles(type: Int): ArrayList<DocumentItem> = files[type.coerceIn(0, TYPE_COUNT - 1)]

    fun itemsOf(type: Int): ArrayList<DocumentItem> = getFiles(type)

    fun filesOf(type: Int): ArrayList<DocumentItem> = getFiles(type)

    fun queryDocuments(type: Int): ArrayList<DocumentItem> = ArrayList(getFiles(type))

    fun observeFiles(type: Int): StateFlow<List<DocumentItem>> = fileFlows[type.coerceIn(0, TYPE_COUNT - 1)]

    fun observeDocuments(type: Int): StateFlow<List<DocumentItem>> = observeFiles(type)

    fun count(type: Int): Int = getFiles(type).size

    /** Scans the phone's documents once; later calls while one runs or after one ran do nothing. */
    fun load(context: Context) {
        if (state != INITIAL_STATE) return
        sync(context)
    }

    /** Scans the phone's documents again and publishes the result. */
    fun sync(context: Context) {
        state = LOADING_STATE
        loadState.value = LoadState.LOADING
        scanJob?.cancel()
        scanJob = viewModelScope.launch { scan(context) }
    }

    /** Runs the scan off the main thread and publishes its lists. */
    suspend fun scan(context: Context) {
        state = LOADING_STATE
        loadState.value = LoadState.LOADING
        val result = withContext(Dispatchers.IO) {
            (scanner ?: DocumentScanner(PaintPool(context.applicationContext)).also { scanner = it }).scan()
        }
        showScan(result)
    }

    fun sync() {
        refresh()
    }

    /** Replaces every type's list with the scan's lists, sorted, and publishes them. */
    fun showScan(result: Map<Int, List<DocumentItem>>) {
        for (type in 0 until TYPE_COUNT) {
            val list = getFiles(type)
            list.clear()
            result[type]?.let { list.addAll(it) }
        }
        state = LOADED_STATE
        loadState.value = LoadState.IDLE
        refresh()
    }

    fun updateItems(type: Int, list: List<DocumentItem>) {
        val target = getFiles(type)
        target.clear()
        target.addAll(list)
        refresh()
    }

    fun updateItems(list: List<DocumentItem>) {
        updateItems(0, list)
    }

    /** A loaded list as a flow hands it on: its documents become the whole list. */
    @JvmName("updateLoadedItems")
    fun updateItems(list: List<Any?>?) = updateItems(list.orEmpty().filterIsInstance<DocumentItem>())

    /** Adds the documents at [paths] that exist and are not listed yet to [type] and to all. */
    fun importPaths(type: Int, paths: List<String>) {
        for (path in paths) {
            val file = File(path)
            if (!file.isFile || allFiles.any { it.path == path }) continue
            val item = DocumentItem(
                System.currentTimeMillis(), file.name, path, file.lastModified(), file.length(),
                app.mime.MimeTypes.getMimeType(path) ?: ""
            )
            if (type != 0) getFiles(type).add(0, item) else getFiles(item.fileType).add(0, item)
            allFiles.add(0, item)
        }
        refresh()
    }

    fun putPaths(type: Int, paths: List<String>) {
        importPaths(type, paths)
    }

    /** Keeps the stored records and derives the recent and starred lists from them. */
    fun showDocuments(list: List<DocumentMeta>?) {
        records = list ?: emptyList()
        publishRecords()
    }

    fun applySort(mode: OptionItem) {
        sortMode = mode
        refresh()
    }

    /** Publishes every list again, sorted by [sortMode], with the counts per type. */
    fun refresh() {
        val comparator = Comparator<DocumentItem> { a, b -> compareItems(this, a, b, sortMode) }
        val newCounts = LinkedHashMap<Int, Int>()
        for (type in 0 until TYPE_COUNT) {
            val list = getFiles(type)
            list.sortWith(comparator)
            fileFlows[type].value = list.toList()
            newCounts[type] = list.size
        }
        counts.value = newCounts
        publishRecords()
        loadTrashFiles()
        changes.tryEmit(0)
    }

    /** Reads the files now in the trash bin into [trashFiles], the list the trash screen shows. */
    fun loadTrashFiles() {
        trashFiles.value = TrashBinHolder.getTrashBin()?.listFilesInBin() ?: emptyList()
    }

    private fun publishRecords() {
        val byPath = allFiles.associateBy { it.path }
        for (record in records) {
            val path = record.path ?: continue
            byPath[path]?.meta = record
        }
        recentFiles.value = records.filter { it.recent == true }
            .sortedByDescending { it.timestamp ?: 0L }
            .mapNotNull { byPath[it.path] }
        favoriteFiles.value = records.filter { it.favorite == true }
            .mapNotNull { byPath[it.path] }
    }

    fun clear() {
        scanJob?.cancel()
        for (list in files) list.clear()
        state = INITIAL_STATE
        loadState.value = LoadState.IDLE
        refresh()
    }

    /** An intent that opens [item] in the app's viewer: PDFs in the PDF viewer, the rest in the document viewer. */
    fun createOpenIntent(item: DocumentItem, title: String?): Intent {
        val intent = Intent().setClassName(
            IntentHelper.APP_ID,
            if (item.fileType == 1) PDF_VIEWER else DOCUMENT_VIEWER
        )
        val key = if (item.fileType == 1) PdfViewModel.EXTRA_DOCUMENT else EXTRA_DOCUMENT
        return IntentHelper.putExtras(intent, key to item, EXTRA_TITLE to title)
    }

    fun openDocument(item: DocumentItem, title: String?): Intent = createOpenIntent(item, title)

    fun openIntent(item: DocumentItem): Intent = createOpenIntent(item, null)

    /**
     * Takes the documents that left the phone's folders (moved to the trash) out of the lists: out of
     * every list that holds them, [type]'s list (where the user acted) among them.
     */
    fun removeItems(@Suppress("UNUSED_PARAMETER") type: Int, items: List<*>) {
        val paths = items.mapNotNull { (it as? DocumentItem)?.path }.toSet()
        for (list in files) list.removeAll { it.path in paths }
    }

    companion object {
        const val TYPE_COUNT = 7
        const val INITIAL_STATE = 0
        const val LOADING_STATE = 1
        const val LOADED_STATE = 2
        /** The key the document viewer reads its document under (the PDF viewer's is PdfViewModel's). */
        @JvmField
        val EXTRA_DOCUMENT: String = DocumentViewerAct.EXTRA_DOCUMENT
        const val EXTRA_TITLE = "title"
        const val PDF_VIEWER = "com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct"
        const val DOCUMENT_VIEWER = "com.rennelio.all.ui.func.office.DocumentViewerAct"

        /** Orders two documents by the key of [mode], ascending or descending as it says; nulls last. */
        @JvmStatic
        fun compareItems(model: AppComponent?, a: DocumentItem?, b: DocumentItem?, mode: OptionItem?): Int {
            if (a == null || b == null) return if (a == b) 0 else if (a == null) 1 else -1
            val sort = mode ?: model?.sortMode ?: OptionItem.DEFAULT
            val result = when (sort.key) {
                app.dialog2.KEY_NAME -> a.name.compareTo(b.name, true)
                app.dialog2.KEY_SIZE -> a.size.compareTo(b.size)
                else -> a.date.compareTo(b.date)
            }
            return if (sort.ascending) result else -result
        }
    }
}
