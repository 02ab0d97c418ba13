/*
 * Opens a PDF as a PdfDocumentView and shows its pages in an AnnotationGestureView that is created
 * once loading succeeds. The suspend load methods first open the core through openFromUri or
 * openFromItem. setupView then sets the button-state listener, the page adapter, the start page
 * and the annotation listener, and adds the gesture view. Until then core and gestureView are
 * null, and most methods return early. Later calls reset the page layout, push search boxes to
 * page views, check pages for text, and delete the annotations written by the core's own author
 * before saving.
 */
package com.rennelio.all.ui.custom.viewer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.artifex.mupdf.fitz.PDFPage
import app.pdf.AnnotationListener
import app.pdf.DocumentSource
import app.pdf.PdfDocumentView
import app.pdf.tool.ToolMode
import app.pdf.tool.ToolType
import app.mime.DocumentItem
import app.pdf.overlay.AnnotationGestureView
import app.render.PageAdapter
import app.render.PdfPageView
import app.search.SearchResult as HighlightSet
import app.strings.StringDecoder
import app.pdf.viewer.ButtonStateListener
import app.pdf.viewer.ToolbarStateUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentPDFView : FrameLayout {

    /**
     * Set only after an open succeeds; it stays null when opening fails.
     */
    var core: PdfDocumentView? = null

    var gestureView : AnnotationGestureView? = null

    /**
     * Also forwards to the current gesture view. setupView passes it to the view it creates, so it
     * can be set before or after loading.
     */
    var listener: AnnotationListener? = null
        set(value) {
            field = value
            gestureView?.setListener(value)
        }

    var fileName: String? = null

    constructor(ctx: Context, att: AttributeSet?) : super(ctx, att)

    /**
     * Loads the page under the core's lock, reports whether its structured text has any blocks,
     * and destroys the page. A missing core, a null document or any exception gives false.
     */
    fun hasText(page: Int): Boolean {
        val core = core ?: return false

        val hasText = synchronized(core) {
            try {
                val loadedPage = core.document?.loadPage(page)
                val blocks = loadedPage?.toStructuredText()?.blocks
                val result = blocks != null && blocks.isNotEmpty()
                loadedPage?.destroy()
                result
            } catch (e: Exception) {
                false
            }
        }

        return hasText
    }
    
    /**
     * Visits every page and deletes the annotations whose author equals core.annotationAuthor. An
     * error on one annotation is ignored and the loop goes on. An error anywhere else ends the
     * walk but keeps the deletions made so far.
     */
    suspend fun clearAnnotations() {
        val core = core ?: return

        var deleted = false
        if (core.document != null) {
            try {
                for (i in 0 until core.pageCount) {
                    val page = core.document!!.loadPage(i) as? PDFPage
                    if (page != null) {
                        val annotations = page.annotations
                        if (annotations != null) {
                            for (annotation in annotations) {
                                try {
                                    if (annotation.author == core.annotationAuthor) {
                                        page.deleteAnnotation(annotation)
                                        deleted = true
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        page.destroy()
                    }
                }
            } catch (e: Exception) {
            }
            if (deleted) {
                // After a deletion both button states are reset to false.
                core.sessionState?.updateButtons(false, false)
            }
        }
        
        if (deleted) {
            val page = gestureView?.displayedView
            if (page is PdfPageView) {
                page.refresh()
            }
            
            // The file is saved only when core.fileName is set; openFromItem sets it, openFromUri
            // does not.
            val path = core.fileName ?: return
            core.runSaveTask(path)
        }
    }

    suspend fun loadDocument(docUri: Uri, password: String, state: ButtonStateListener?, onLoadComplete: (() -> Unit)?) {
        // When opening fails this returns without changing core or calling onLoadComplete;
        // otherwise the view starts at page 0.
        val core = openFromUri(docUri, password) ?: return
        this.core = core

        setupView(0, state)
        onLoadComplete?.invoke()
    }

    suspend fun loadItem(docItem: DocumentItem, password: String, state: ButtonStateListener?, postAction: ToolbarStateUpdater?) {
        val core = openFromItem(docItem, password) ?: return
        this.core = core

        // Starts at docItem.meta.count, or at page 0 when meta is null.
        val index = docItem.meta?.count ?: 0
        setupView(index, state)
        postAction?.invoke()
    }

    /**
     * Does nothing without a core. Otherwise each call builds and adds a new gesture view with its
     * own PageAdapter, after clearing the button state.
     */
    fun setupView(selectedIndex: Int, state: ButtonStateListener?) {
        var core = this.core ?: return
        core.sessionState = state
        core.sessionState?.updateButtons(false, false)

        var redactionView = AnnotationGestureView(context)
        this.gestureView = redactionView

        val adapter = PageAdapter(context, core)
        redactionView.setAdapter(adapter)
        redactionView.setDisplayedViewIndex(selectedIndex)

        redactionView.setListener(listener)

        addView(redactionView)
    }

    suspend fun openFromUri(path: Uri, password: String?) : PdfDocumentView? {
        try {
            val core = PdfDocumentView()
            val docSource = DocumentSource(context, path)
            // Any exception while opening becomes null.
            return core.runInBackground(docSource, StringDecoder.decode(""), password)
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun openFromItem(docItem: DocumentItem, password: String?) : PdfDocumentView? {
        try {
            // Stored before opening, so it stays set even when the open fails.
            this.fileName = docItem.path

            val core = PdfDocumentView()
            val docSource = DocumentSource(docItem.path)

            // The display name goes to runInBackground, and the path is copied onto the returned
            // core so clearAnnotations can save to it.
            val core0 = core.runInBackground(docSource, docItem.displayName, password)
            core0?.fileName = docItem.path
            return core0

        } catch (e: Exception) {
            // Document open failed.
            StringDecoder.decode("")
            StringDecoder.decode("")
            e.message
        }
        return null
    }

    /**
     * Gives every child page view the gesture view's current search boxes. Each child is cast to
     * PdfPageView.
     */
    fun refreshSearchBoxes() {
        val redactionView = gestureView ?: return
        val pageList = redactionView.childViews
        for (i in 0 until pageList.size()) {
            val key = pageList.keyAt(i)
            val page = pageList.valueAt(i) as PdfPageView
            page.searchBoxes = redactionView.searchBoxes
        }
    }

    /**
     * Resets the gesture view completely: scale 1, scroll offsets zero, bitmap cache emptied, each
     * page view's image and tile state cleared and the view removed, recycled views dropped, and
     * one layout requested. The buttons then show whether the current page has annotations and
     * hidden annotations.
     */
    fun refreshPage() {
        gestureView?.let {
            it.resetLayout = true
            it.scale = 1.0f
            it.scrollOffsetY = 0
            it.scrollOffsetX = 0
            it.isScrolling = false
            it.bitmapCache.items.clear()
            val childViews = it.childViews
            for (i in 0 until childViews.size()) {
                val view = childViews.valueAt(i) as View
                if (view is PdfPageView) {
                    view.reset()
                    val image = view.pageImageView
                    if (image != null) {
                        image.setImageBitmap(null)
                        image.invalidate()
                    }
                    view.tileReady = false
                }
                // removeViewInLayout skips a layout request per view; the single requestLayout
                // below covers them all.
                it.removeViewInLayout(view)
            }
            childViews.clear()
            it.recycledViews.clear()
            it.requestLayout()
        }

        val env = core ?: return
        val currentPage = getCurrentPage()
        env.sessionState?.updateButtons(
            env.hasAnnotationsOnPage(currentPage),
            env.hasHiddenAnnotationsOnPage(currentPage)
        )
    }

    fun setEditType(toolType: ToolType?) {
        gestureView?.setEditType(toolType)
    }

    fun setPageStatus(status: ToolMode) {
        gestureView?.setPageStatus(status)
    }

    fun setPdfSearchResult(highlights: HighlightSet?) {
        gestureView?.setSearchResultBoxes(highlights)
    }

    /**
     * Falls back to page 0 while no gesture view exists.
     */
    fun getCurrentPage(): Int = gestureView?.displayedViewIndex ?: 0

    val document: PdfDocumentView? get() = core

    val readerView: AnnotationGestureView? get() = gestureView

    val pageAdapter: AnnotationGestureView? get() = gestureView

    fun setListener(state: ButtonStateListener) {
        listener = state
    }

    fun supportsTextTool(page: Int): Boolean = hasText(page)

    fun hasTextLayer(page: Int): Boolean = hasText(page)

    suspend fun openFile(docItem: DocumentItem, password: String, state: ButtonStateListener?, postAction: ToolbarStateUpdater?) =
        loadItem(docItem, password, state, postAction)

    suspend fun openUri(docUri: Uri, password: String, state: ButtonStateListener?, onLoadComplete: (() -> Unit)?) =
        loadDocument(docUri, password, state, onLoadComplete)

    /**
     * Switches to the main dispatcher because refreshPage changes views.
     */
    suspend fun render() = withContext(Dispatchers.Main) { refreshPage() }

    fun refreshPages() = refreshPage()

    fun relayout() = refreshPage()

    fun redraw() {
        // The boxes are copied first, so the invalidate draws the new highlights.
        refreshSearchBoxes()
        gestureView?.invalidate()
    }
}

val DocumentPDFView.currentPage: Int get() = getCurrentPage()
