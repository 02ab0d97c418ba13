/*
 * Robolectric tests of the PDF merge flow. The picker lists the session's PDFs, and the preview
 * keeps a dragged order. The name dialog then starts PDFCombineAct, whose merge output opens in
 * PDFViewerAct. The pdf helper writes real PDFs with PDFBox into the cache directory. nameDialog
 * starts the preview with them, can drag the second row above the first, and presses the merge
 * button to reach the dialog. setUp hands the test application to Analytics and AllRenneLio,
 * installs a DataStore for LongPref only when none is set, and initialises PDFBox.
 */
package com.rennelio.all.ui.func.pdf.merge

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.binding.ListBinding
import app.documents.AppComponent
import app.dialog.InputDialogFragment
import app.list.adapter.PageDragCallback
import app.mime.DocumentItem
import app.pdf.viewer.PdfViewModel
import app.storage.LongPref
import app.support.Analytics
import com.rennelio.all.core.AllRenneLio
import com.rennelio.all.ui.func.pdf.merge.merging.PDFCombineAct
import com.rennelio.all.ui.func.pdf.merge.preview.PDFCombinePreviewAct
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import com.rennelio.all.ui.select.multiselect.MultiSelectOptionsAct
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** Merge: the preview's order is the merged file's order; the name dialog refuses a name that exists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfMergeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Analytics.mainApp = app
        AllRenneLio.appContext = app
        // Reading LongPref.dataStore fails while it is unset; a store already set in this process
        // is kept rather than a second one opened.
        if (runCatching { LongPref.dataStore }.isFailure) {
            LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "merge_test.preferences_pb") }
        }
        // PDFBox on Android needs its resource loader initialised with a context before documents
        // are built or saved.
        PDFBoxResourceLoader.init(app)
    }

    private fun pdf(name: String, size: PDRectangle, pages: Int): DocumentItem {
        val file = File(app.cacheDir, name)
        PDDocument().use { doc ->
            repeat(pages) { doc.addPage(PDPage(size)) }
            doc.save(file)
        }
        // The length is read after use has closed and saved the document, so it is the written
        // size.
        return DocumentItem(0, file.name, file.path, file.lastModified(), file.length(), "application/pdf", false)
    }

    /** The preview with [files] as the picker hands them on, up to the name dialog its merge button opens. */
    private fun nameDialog(vararg files: DocumentItem, reorder: Boolean = false): Pair<PDFCombinePreviewAct, InputDialogFragment> {
        // The files go in as an ArrayList extra under EXTRA_FILES, the way the picker hands them
        // on.
        val intent = Intent(app, PDFCombinePreviewAct::class.java).putExtra(PDFCombinePreviewAct.EXTRA_FILES, arrayListOf(*files))
        val preview = Robolectric.buildActivity(PDFCombinePreviewAct::class.java, intent).setup().get()
        val binding = preview.binding as ListBinding
        if (reorder) {
            val list = binding.recyclerView
            // Exact 1080 by 1920 specs give the list a real size, so view holders exist for
            // positions 0 and 1 and findViewHolderForAdapterPosition returns them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // onMove is called as a drag would call it, moving the holder at position 1 onto
            // position 0, so the second file leads.
            PageDragCallback(preview.adapter).onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(0)!!)
        }
        binding.actionButton.performClick()
        ShadowLooper.idleMainLooper()
        // single() fails the test unless the button added exactly one InputDialogFragment.
        return preview to preview.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single()
    }

    @Test
    fun thePickerListsThePhonesPdfs() {
        Analytics.appComponent = AppComponent()
        // The list returned by getFiles(1) is filled directly with two one-page PDFs, which the
        // picker must show as two rows.
        Analytics.appSession().getFiles(1).addAll(listOf(pdf("one.pdf", PDRectangle.A4, 1), pdf("two.pdf", PDRectangle.A4, 1)))
        val picker = Robolectric.buildActivity(MultiSelectOptionsAct::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val list = picker.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)
    }

    @Test
    fun theSecondFileDraggedFirstLeadsTheMergedPdfThatOpensInTheViewer() {
        val first = pdf("first.pdf", PDRectangle.A4, 2)
        // A4 with 2 pages and A5 with 3: a merged page count of 5 shows both files went in, and an
        // A5-wide first page shows the second file leads.
        val second = pdf("second.pdf", PDRectangle.A5, 3)
        val (preview, dialog) = nameDialog(first, second, reorder = true)
        assertEquals(listOf(second.path, first.path), preview.getViewModel().items.map { it.path })

        // Calling the dialog's callback with a fresh name, as if typed, accepts it and starts
        // PDFCombineAct.
        dialog.onTextChanged!!.invoke("merged_" + System.nanoTime())
        val next = shadowOf(preview).nextStartedActivity
        assertEquals(PDFCombineAct::class.java.name, next.component!!.className)

        // The files and the output path share one hidden extra key, so the path is the one left.
        val merging = Robolectric.buildActivity(PDFCombineAct::class.java, next).get()
        // merge runs directly with the preview's reordered items and the output path from the
        // intent; storing its result on the activity lets launchViewer open that file.
        merging.result = merging.merge(preview.getViewModel().items, next.getStringExtra(PDFCombineAct.EXTRA_OUTPUT)!!)
        PDDocument.load(File(merging.result!!.path)).use { out ->
            assertEquals(5, out.numberOfPages)
            // The 0.5f tolerance absorbs float rounding of the page width.
            assertEquals(PDRectangle.A5.width, out.getPage(0).mediaBox.width, 0.5f)
        }
        PDFCombineAct.launchViewer(merging)
        val viewer = shadowOf(merging).nextStartedActivity
        assertEquals(PDFViewerAct::class.java.name, viewer.component!!.className)
        assertEquals(merging.result!!.path, viewer.getParcelableExtra<DocumentItem>(PdfViewModel.EXTRA_DOCUMENT)!!.path)
    }

    @Test
    fun aNameThatExistsIsRefused() {
        val (preview, dialog) = nameDialog(pdf("a.pdf", PDRectangle.A4, 1), pdf("b.pdf", PDRectangle.A4, 1))
        val name = "taken_" + System.nanoTime()
        // A file is created at the path Analytics.documentPath gives for the name, so the dialog
        // finds the name taken.
        File(Analytics.documentPath(name)).writeText("")

        dialog.onTextChanged!!.invoke(name)

        assertEquals(View.VISIBLE, dialog.binding.tvError.visibility)
        assertEquals(preview.getString(2131886685), dialog.binding.tvError.text.toString())
        assertNull(shadowOf(preview).nextStartedActivity)
    }
}
