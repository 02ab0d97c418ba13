/*
 * Builds a three-page A4 PDF in which only the middle page contains "banana", and opens the viewer
 * on it in setUp with an explicit intent. setUp waits until both the core and the page-number
 * label are ready. The tests call pdfSearchJob directly inside the activity's lifecycleScope, open
 * and close the toolbar's search row, push the page bar through its SeekBar listener, and go
 * through the actions sheet's page input dialog. getCurrentPage is zero-based, while the label and
 * the typed page number are one-based.
 */
package com.rennelio.all.ui.func.pdf.viewer

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.lifecycleScope
import app.dialog.LoadingDialog
import app.mime.DocumentItem
import app.pdf.viewer.PdfViewModel
import app.pdf.viewer.pdfSearchJob
import app.storage.LongPref
import app.support.Analytics
import com.rennelio.all.core.AllRenneLio
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.dialog.DocumentActionsDialog
import app.dialog.InputDialogFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The viewer's search and paging rules: a word only on page 2 moves there; a word found nowhere shows the no-match note; the page bar and go to page move pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfSearchRulesTest {
    /**
     * JUnit runs setUp before every test, so each test gets a fresh activity on a freshly written
     * file.
     */
    private lateinit var act: PDFViewerAct

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        AllRenneLio.appContext = app
        if (runCatching { LongPref.dataStore }.isFailure) {
            LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "search_test.preferences_pb") }
        }
        PDFBoxResourceLoader.init(app)
        val file = File(app.cacheDir, "words.pdf")
        PDDocument().use { doc ->
            for (i in 1..3) {
                val page = PDPage(PDRectangle.A4)
                doc.addPage(page)
                PDPageContentStream(doc, page).use { cs ->
                    cs.beginText(); cs.setFont(PDType1Font.HELVETICA, 14f); cs.newLineAtOffset(72f, 700f)
                    // Only the page with i == 2, index 1 in zero-based terms, contains banana; no
                    // page contains cherry.
                    cs.showText(if (i == 2) "Page two banana" else "Page $i"); cs.endText()
                }
            }
            doc.save(file)
        }
        val item = DocumentItem(1, file.name, file.path, file.lastModified(), file.length(), "application/pdf", false)
        val intent = Intent(app, PDFViewerAct::class.java).putExtra(PdfViewModel.EXTRA_DOCUMENT, item as android.os.Parcelable)
        act = Robolectric.buildActivity(PDFViewerAct::class.java, intent).setup().get()
        // Also waits for the page label to be filled, because the page-bar test compares its text.
        settle { act.binding.pdfView.core != null && act.binding.pageNumberText.text.isNotEmpty() }
    }

    private fun settle(until: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
    }

    /**
     * Runs the search as a coroutine on lifecycleScope, which dispatches on the main looper, so
     * settle's idling is what advances it. done is set only after pdfSearchJob returns.
     */
    private fun search(word: String) {
        var done = false
        act.lifecycleScope.launch {
            pdfSearchJob(LoadingDialog(act), act, word)
            done = true
        }
        settle { done }
    }

    @Test
    fun aWordOnlyOnPageTwoMovesThereAndAWordFoundNowhereSaysSo() {
        search("banana")
        // pendingTask.pages holds the zero-based indexes of pages with hits. Banana is only on the
        // second page, so the list is [1] and the view moves to index 1 with the overlay hidden.
        assertEquals(listOf(1), act.pendingTask!!.pages)
        assertEquals(1, act.binding.pdfView.getCurrentPage())
        assertEquals(View.GONE, act.binding.searchOverlay.visibility)

        search("cherry")
        // With no hits, the list is empty and the overlay shows the not-found string in
        // pdf_text_extra.
        assertTrue(act.pendingTask!!.pages.isEmpty())
        assertEquals(View.VISIBLE, act.binding.searchOverlay.visibility)
        assertEquals(act.getString(com.rennelio.all.R.string.viewer_reader_sidebar_search_not_found),
            act.findViewById<android.widget.TextView>(com.rennelio.all.R.id.pdf_text_extra)!!.text.toString())
    }

    /** Search hides the mode and menu buttons; Back closes the search row and gives them back. */
    @Test
    fun closingSearchWithBackGivesTheToolbarBack() {
        val bar = act.binding.toolbar
        // Clicking lockButton is what shows the search row and hides modeButton.
        bar.lockButton.performClick()
        assertEquals(View.VISIBLE, bar.searchLayout.visibility)
        assertEquals(View.GONE, bar.modeButton.visibility)

        // Back closes the search row first instead of finishing the activity, which is checked by
        // isFinishing staying false.
        act.onBackPressed()
        assertEquals(View.GONE, bar.searchLayout.visibility)
        assertEquals(View.VISIBLE, bar.modeButton.visibility)
        assertEquals(View.VISIBLE, bar.searchButton.visibility)
        assertFalse(act.isFinishing)
    }

    @Test
    fun thePageBarMovesToTheLastPageAndTheIndicatorFollows() {
        val bar = act.binding.rollBarPanel.rollBar as com.rennelio.all.ui.custom.scroll.DocumentRollBar
        // The roll bar's first child is its SeekBar; setProgress(2) selects zero-based index 2,
        // which is the third and last page.
        val seekBar = bar.getChildAt(0) as android.widget.SeekBar
        bar.setProgress(2)
        // Invokes the listener's onStopTrackingTouch as a released drag would. The listener is
        // read from the SeekBar's private field by reflection, since SeekBar has no getter for it.
        org.robolectric.util.ReflectionHelpers.getField<android.widget.SeekBar.OnSeekBarChangeListener>(seekBar, "mOnSeekBarChangeListener").onStopTrackingTouch(seekBar)
        settle { act.binding.pdfView.getCurrentPage() == 2 && act.binding.pageNumberText.text.startsWith("3") }
        assertEquals(2, act.binding.pdfView.getCurrentPage())
        // pdf_page_format is filled with the one-based current page and the total, here (3, 3).
        assertEquals(act.getString(com.rennelio.all.R.string.pdf_page_format, 3, 3), act.binding.pageNumberText.text.toString())
    }

    /** The sheet's "Go to page" asks for a page: one past the last is refused with a word, page 3 is shown. */
    @Test
    fun goToPageAsksForAPageAndShowsIt() {
        // searchButton opens DocumentActionsDialog, and its selectRow leads to the page input.
        act.binding.toolbar.searchButton.performClick()
        settle { act.supportFragmentManager.fragments.any { it is DocumentActionsDialog } }
        act.supportFragmentManager.fragments.filterIsInstance<DocumentActionsDialog>().single().binding().selectRow.performClick()
        settle { act.supportFragmentManager.fragments.any { it is InputDialogFragment } }
        val ask = act.supportFragmentManager.fragments.filterIsInstance<InputDialogFragment>().single()

        // "4" is one past the three pages, so the error text must show and the page must stay at
        // index 0.
        ask.binding.layoutInput.etInput.setText("4")
        ask.binding.btnConfirm.performClick()
        assertEquals(View.VISIBLE, ask.binding.tvError.visibility)
        assertEquals(0, act.binding.pdfView.getCurrentPage())

        ask.binding.layoutInput.etInput.setText("3")
        ask.binding.btnConfirm.performClick()
        // The one-based "3" maps to index 2, and both dialogs must be gone afterwards.
        settle { act.binding.pdfView.getCurrentPage() == 2 }
        assertEquals(2, act.binding.pdfView.getCurrentPage())
        assertTrue(act.supportFragmentManager.fragments.none { it is DocumentActionsDialog || it is InputDialogFragment })
    }
}
