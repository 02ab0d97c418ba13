package com.rennelio.all.ui.func.pdf.viewer

import android.app.Application
import android.content.Intent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.mime.DocumentItem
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

/** Save in the viewer writes a highlight and an ink stroke into the file on disk. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfMarkupSaveTest {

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
        if (runCatching { LongPref.dataStore }.isFailure) {
            LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "markup_test.preferences_pb") }
        }
        PDFBoxResourceLoader.init(app)
        PDDocument().use { doc -> doc.addPage(PDPage(PDRectangle.A4)); doc.save(file) }
        val item = DocumentItem(1, file.name, file.path, file.lastModified(), file.length(), "application/pdf", false)
        val intent = Intent(app, PDFViewerAct::class.java).putExtra(PdfViewModel.EXTRA_DOCUMENT, item as android.os.Parcelable)
        val act = Robolectric.buildActivity(PDFViewerAct::class.java, intent).setup().get()
        settle { act.binding.pdfView.core != null }

        return act
    }

    @Test
    fun aHighlightAndAnInkStrokeAreInTheFileAfterSave() {
        val act = open()
        val core = act.binding.pdfView.core!!
        val page = core.document!!.loadPage(0) as PDFPage
        core.addHighlightAnnotation(page, MarkupAnnotation(listOf(Rect(72f, 90f, 200f, 110f)), 0))
        core.addInkAnnotations(page, InkAnnotation(1f, listOf(listOf(Point(100f, 300f), Point(150f, 350f)))))
        act.viewModel.saving = true
        act.saveChanges()
        settle { !act.viewModel.saving }

        PDDocument.load(file).use { saved -> assertEquals(2, saved.getPage(0).annotations.size) }
    }

    @Test
    fun backWithUnsavedMarksAsksAndDiscardClearsThem() {
        val act = open()
        val core = act.binding.pdfView.core!!
        val page = core.document!!.loadPage(0) as PDFPage
        act.binding.redactBar.enableEdit()
        core.addHighlightAnnotation(page, MarkupAnnotation(listOf(Rect(72f, 90f, 200f, 110f)), 0))
        act.onBackPressed()
        ShadowLooper.idleMainLooper()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<UnsavedChangesDialog>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.pdf_unsaved_discard)!!.performClick()
        settle { !act.binding.redactBar.isEditMode }
        assertFalse(act.binding.redactBar.isEditMode)
        assertFalse(core.hasChangesOnPage(0))
    }
}
