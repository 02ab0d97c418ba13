package com.rennelio.all.ui.func.pdf.viewer

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.mime.DocumentItem
import app.pdf.viewer.PdfViewModel
import app.storage.LongPref
import app.support.Analytics
import com.rennelio.all.R
import com.rennelio.all.core.AllRenneLio
import com.rennelio.all.ui.custom.scroll.DocumentRollBar
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import android.content.pm.ActivityInfo
import app.dialog.DocumentActionsDialog
import app.pdf.annotation.InkAnnotation
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.Point
import com.rennelio.all.ui.select.multiselect.MultiSelectOptionsAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.annotation.GraphicsMode
import androidx.room.Room
import app.documents.AppComponent
import app.zenvenia.DatabaseHolder
import com.rennelio.all.db.ZenveNia
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The PDF viewer, started as a list starts it (AppComponent.createOpenIntent): a three-page PDF opens on page 1 of 3. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PDFViewerActTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        AllRenneLio.appContext = app
        if (runCatching { LongPref.dataStore }.isFailure) {
            LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "viewer_test.preferences_pb") }
        }
        DatabaseHolder.instance.database = Room.inMemoryDatabaseBuilder(app, ZenveNia::class.java).allowMainThreadQueries().build()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
    }

    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(previousHandler)

    private val uncaught = ArrayList<Throwable>()
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    private fun makePdf(context: Context, name: String, pages: Int): File {
        PDFBoxResourceLoader.init(context)
        val file = File(context.cacheDir, name)
        PDDocument().use { doc ->
            for (i in 1..pages) {
                val page = PDPage(PDRectangle.A4)
                doc.addPage(page)
                PDPageContentStream(doc, page).use { cs ->
                    cs.beginText()
                    cs.setFont(PDType1Font.HELVETICA, 14f)
                    cs.newLineAtOffset(72f, 700f)
                    cs.showText("Page $i")
                    cs.endText()
                }
            }
            doc.save(file)
        }
        return file
    }

    private fun settle(until: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /** The bitmap an image view shows; a render first sets none (a BitmapDrawable with no bitmap). */
    private fun bitmapOf(view: android.widget.ImageView?) = (view?.drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap

    private fun open(pages: Int): PDFViewerAct {
        val app = RuntimeEnvironment.getApplication()
        val file = makePdf(app, "doc$pages.pdf", pages)
        val item = DocumentItem(1, file.name, file.path, file.lastModified(), file.length(), "application/pdf", false)
        val act = Robolectric.buildActivity(PDFViewerAct::class.java, AppComponent().createOpenIntent(item, null)).setup().get()
        settle { act.binding.pdfView.core != null && act.binding.pageNumberText.text.isNotEmpty() }
        return act
    }

    @Test
    fun opensThePdfOnItsFirstPageWithTheIndicatorCountingItsPages() {
        val act = open(3)

        val core = act.binding.pdfView.core
        assertNotNull(core)
        assertEquals(3, core!!.pageCount)
        assertEquals(0, act.binding.pdfView.getCurrentPage())
        assertEquals(act.getString(R.string.pdf_page_format, 1, 3), act.binding.pageNumberText.text.toString())
        assertEquals(View.VISIBLE, act.binding.pageNumberText.visibility)
        assertEquals(2, (act.binding.rollBarPanel.rollBar as DocumentRollBar).getSeekbarMax())
    }

    /** Opened twice in a row, nothing throws, in the main thread or another; each page shows its text on white. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun opensTwiceWithoutACrashAndThePageShowsItsTextOnWhite() {
        open(3)
        val act = open(3)
        val page = act.binding.pdfView.readerView!!.displayedView as app.render.PdfPageView
        settle { bitmapOf(page.pageImageView) != null }
        val bitmap = bitmapOf(page.pageImageView)!!
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        assertEquals(android.graphics.Color.WHITE, pixels[0])
        assertTrue(pixels.any { android.graphics.Color.red(it) < 128 })
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** Back leaves the viewer once the exit ad has answered: the network's no-ad answer at once, and the read-only mode's exit ad off. */
    @Test
    fun backLeavesTheViewerWhetherOrNotAnExitAdAnswers() {
        for (adOff in listOf(false, true)) {
            val act = open(1)
            if (adOff) act.viewModel.openMode = 1
            act.onBackPressed()
            settle { act.isFinishing }
            assertTrue(act.isFinishing)
        }
    }

    /** Zoomed past the screen, the visible part of the page is drawn again and shown over it. */
    @Test
    fun aZoomedPageShowsItsSharpTile() {
        val reader = open(1).binding.pdfView.readerView!!
        val page = reader.displayedView as app.render.PdfPageView
        reader.scale = 2f
        reader.requestLayout()
        ShadowLooper.idleMainLooper()
        reader.onScaleEnd(android.view.ScaleGestureDetector(reader.context, reader))
        settle { bitmapOf(page.tileView) != null }
        assertNotNull(bitmapOf(page.tileView))
        assertEquals(android.graphics.Point(page.width, page.height), page.lastSize)
    }

    /** The thumbnail sidebar lists the three pages; a tap on the third moves the viewer there. */
    @Test
    fun theSidebarListsThePagesAndATapMovesToThatPage() {
        val act = open(3)
        val list = act.binding.thumbnailList
        settle { list.childCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)

        list.getChildAt(2).performClick()
        settle { act.binding.pdfView.getCurrentPage() == 2 }
        assertEquals(2, act.binding.pdfView.getCurrentPage())
    }

    /** Toolbar taps reach their actions: rotate turns the screen; "more" opens the sheet, whose merge row starts the file picker. */
    @Test
    fun toolbarTapsRotateAndOpenTheMoreSheetWhoseMergeRowPicksFiles() {
        val act = open(1)
        act.binding.toolbar.modeButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, act.requestedOrientation)

        act.binding.toolbar.searchButton.performClick()
        settle { act.supportFragmentManager.fragments.any { it is DocumentActionsDialog } }
        val sheet = act.supportFragmentManager.fragments.filterIsInstance<DocumentActionsDialog>().single()
        sheet.binding().primaryRow.performClick()
        assertEquals(MultiSelectOptionsAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    /** Undo hides this session's newest mark on the page; redo shows it again. */
    @Test
    fun undoHidesTheNewestMarkAndRedoShowsItAgain() {
        val act = open(1)
        val core = act.binding.pdfView.core!!
        val page = core.document!!.loadPage(0) as PDFPage
        core.addInkAnnotations(page, InkAnnotation(1f, listOf(listOf(Point(100f, 300f), Point(150f, 350f)))))
        core.addInkAnnotations(page, InkAnnotation(1f, listOf(listOf(Point(100f, 400f), Point(150f, 450f)))))
        settle { act.binding.pdfView.readerView?.displayedView != null }
        fun hidden() = (core.document!!.loadPage(0) as PDFPage).annotations.map { it.flags and 2 != 0 }

        act.binding.toolbar.searchPrevButton.performClick()
        assertEquals(listOf(false, true), hidden())
        act.binding.toolbar.searchNextButton.performClick()
        assertEquals(listOf(false, false), hidden())
    }
}
