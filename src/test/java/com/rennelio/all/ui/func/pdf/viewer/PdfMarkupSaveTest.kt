/*
 * Drives the PDF viewer activity under Robolectric against a one-page A4 file written with PDFBox,
 * then checks the marks through the viewer's core and by reading the saved file back with PDFBox.
 * open() sets the app-wide state the activity reads, writes the file, launches the activity and
 * waits until a page view is shown. drag() then feeds a synthetic finger stroke to the reader
 * view. One test runs all four edit-bar tools and Save while collecting uncaught exceptions from
 * any thread; the other adds a highlight directly and checks what Back does with it.
 */
package com.rennelio.all.ui.func.pdf.viewer

import android.app.Application
import android.content.Intent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import android.view.MotionEvent
import app.documents.AppComponent
import androidx.room.Room
import app.mime.DocumentItem
import app.zenvenia.DatabaseHolder
import com.rennelio.all.db.ZenveNia
import app.render.PdfPageView
import app.pdf.annotation.InkAnnotation
import app.pdf.annotation.MarkupAnnotation
import app.pdf.viewer.PdfViewModel
import app.storage.LongPref
import app.support.Analytics
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Rect
import com.rennelio.all.R
import com.rennelio.all.core.AllRenneLio
import dialog.UnsavedChangesDialog
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Marking up in the viewer, opened as a list opens a PDF: the tools' marks, Save, and Back with unsaved marks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfMarkupSaveTest {

    /**
     * Polls up to 200 times, about 20 ms apart (roughly 4 s), idling the main looper each round so
     * posted UI work runs while background loading continues. It returns quietly on timeout, so
     * the assertions that follow are what report a stall.
     */
    private fun settle(until: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
    }

    private val file get() = File(RuntimeEnvironment.getApplication().cacheDir, "markup.pdf")

    private fun open(): PDFViewerAct {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        AllRenneLio.appContext = app
        // LongPref.dataStore is shared across the process and reading it fails while unset, so it
        // is assigned only then and a value from an earlier test is reused.
        if (runCatching { LongPref.dataStore }.isFailure) {
            LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "markup_test.preferences_pb") }
        }
        // Each open gets a fresh in-memory database, and main-thread queries are allowed so
        // queries issued from the main looper don't throw.
        DatabaseHolder.instance.database = Room.inMemoryDatabaseBuilder(app, ZenveNia::class.java).allowMainThreadQueries().build()
        // PDFBox on Android must be initialised with a context before it loads resources such as
        // the Helvetica font used below.
        PDFBoxResourceLoader.init(app)
        PDDocument().use { doc ->
            val page = PDPage(PDRectangle.A4)
            doc.addPage(page)
            PDPageContentStream(doc, page).use { cs ->
                cs.beginText(); cs.setFont(PDType1Font.HELVETICA, 24f); cs.newLineAtOffset(72f, 700f)
                cs.showText("Alpha words to mark up"); cs.endText()
            }
            doc.save(file)
        }
        val item = DocumentItem(1, file.name, file.path, file.lastModified(), file.length(), "application/pdf", false)
        val act = Robolectric.buildActivity(PDFViewerAct::class.java, AppComponent().createOpenIntent(item, null)).setup().get()
        // Both conditions are needed because drag() casts displayedView to PdfPageView and uses
        // its width and position.
        settle { act.binding.pdfView.core != null && act.binding.pdfView.readerView?.displayedView is PdfPageView }
        return act
    }

    /** A drag across the line of text (page points, y from the top), as a finger makes it. */
    private fun drag(act: PDFViewerAct) {
        val reader = act.binding.pdfView.readerView!!
        val page = reader.displayedView as PdfPageView
        // Converts PDF points to view pixels. For example, with A4 about 595 points wide and a
        // page view 1190 px wide, k is 2, so page point (70, 112) lands 140 px right of and 224 px
        // below the page's top-left corner.
        val k = page.width / PDRectangle.A4.width
        val down = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, step: Int) {
            // Step 0 is at page point (70, 112) and step 10 at (320, 142), so the stroke runs 250
            // points right and 30 down across the text line.
            reader.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20L, action, page.left + (70f + step * 25f) * k, page.top + (112f + step * 3f) * k, 0))
            // Sleeping and then idling lets time-based gesture handling and posted work see each
            // event before the next one arrives.
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        touch(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step)
        touch(MotionEvent.ACTION_UP, 10)
    }

    /** Each of the four tools, chosen on the edit bar, marks a drag on the page; Save writes the four marks into the file. */
    @Test
    fun eachToolMarksADragAndSaveWritesTheMarksIntoTheFile() {
        // A failure on a background thread does not fail the test by itself, so the default
        // handler is swapped for one that collects errors, and the list is asserted empty
        // afterwards.
        val uncaught = ArrayList<Throwable>()
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            marksAndSaves()
        } finally {
            // Restored in finally so the collecting handler never leaks into later tests, even
            // when marksAndSaves throws.
            Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    private fun marksAndSaves() {
        val act = open()
        val core = act.binding.pdfView.core!!
        act.binding.actionButton.performClick()
        listOf(R.id.edit_bar_1, R.id.edit_bar_2, R.id.edit_bar_3, R.id.edit_bar_4).forEachIndexed { i, tool ->
            act.binding.redactBar.findViewById<android.view.View>(tool)!!.performClick()
            drag(act)
            // After the i-th tool's drag, page 0 reloaded from the core's document must hold
            // exactly i+1 annotations. Each drag therefore adds one mark and none replaces an
            // earlier one.
            assertEquals(i + 1, (core.document!!.loadPage(0) as PDFPage).annotations.size)
        }
        act.binding.toolbar.doneButton.performClick()
        // The file is read back only after the view model's saving flag clears.
        settle { !act.viewModel.saving }

        // Reading with PDFBox checks what reached the disk; the expected subtypes follow the order
        // the tools were clicked.
        PDDocument.load(file).use { saved ->
            assertEquals(listOf("Highlight", "Underline", "StrikeOut", "Ink"), saved.getPage(0).annotations.map { it.subtype })
        }
    }

    @Test
    fun backWithUnsavedMarksAsksAndDiscardClearsThem() {
        val act = open()
        val core = act.binding.pdfView.core!!
        val page = core.document!!.loadPage(0) as PDFPage
        // Edit mode is switched on directly and a highlight is added through the core, so this
        // test depends only on the unsaved-change state and not on the tools.
        act.binding.redactBar.enableEdit()
        core.addHighlightAnnotation(page, MarkupAnnotation(listOf(Rect(72f, 90f, 200f, 110f)), 0))
        act.onBackPressed()
        ShadowLooper.idleMainLooper()
        // single() fails if no UnsavedChangesDialog, or more than one, is shown after Back.
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<UnsavedChangesDialog>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.pdf_unsaved_discard)!!.performClick()
        settle { !act.binding.redactBar.isEditMode }
        assertFalse(act.binding.redactBar.isEditMode)
        // Discard must both leave edit mode and drop the mark, checked through the core's change
        // flag for page 0.
        assertFalse(core.hasChangesOnPage(0))
    }
}
