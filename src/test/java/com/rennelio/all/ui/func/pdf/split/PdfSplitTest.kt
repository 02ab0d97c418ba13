/*
 * One Robolectric test of the PDF split flow. A PDF with A4, Letter and A5 pages opens in
 * PDFSeparatePreviewAct. With nothing selected, split() returns false and starts nothing. After
 * the first and third thumbnails are tapped, split() starts PDFSeparateAct. PDFSeparateAct.split
 * is then called directly with the page list from the intent, and the saved file must hold two
 * pages as wide as A4 and A5, in that order.
 */
package com.rennelio.all.ui.func.pdf.split

import android.app.Application
import android.content.Intent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.mime.DocumentItem
import app.storage.LongPref
import app.support.Analytics
import com.rennelio.all.core.AllRenneLio
import com.rennelio.all.ui.func.pdf.split.splitting.PDFSeparateAct
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Split: the preview shows the three pages; ticking pages 1 and 3 of a three-page PDF gives a two-page PDF; choosing no page is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfSplitTest {

    @Test
    fun pagesOneAndThreeGiveATwoPagePdfAndNoPageIsRefused() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        AllRenneLio.appContext = app
        // The dataStore is set only when reading it fails, so a store left in this process by
        // another test is reused.
        if (runCatching { LongPref.dataStore }.isFailure) {
            LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "split_test.preferences_pb") }
        }
        PDFBoxResourceLoader.init(app)
        val file = File(app.cacheDir, "split3.pdf")
        PDDocument().use { doc ->
            doc.addPage(PDPage(PDRectangle.A4))
            doc.addPage(PDPage(PDRectangle.LETTER))
            doc.addPage(PDPage(PDRectangle.A5))
            doc.save(file)
        }
        val item = DocumentItem(1, file.name, file.path, file.lastModified(), file.length(), "application/pdf", false)
        val preview = Robolectric.buildActivity(
            PDFSeparatePreviewAct::class.java,
            Intent(app, PDFSeparatePreviewAct::class.java).putExtra(PDFSeparatePreviewAct.EXTRA_DOCUMENT, item as android.os.Parcelable)
        ).setup().get()
        val pages = preview.binding.pages
        // Thumbnails arrive asynchronously: up to 200 rounds of idling plus 20 ms sleeps, about
        // four seconds, wait for three children, and later rounds do nothing once they exist.
        repeat(200) { if (pages.childCount < 3) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertEquals(3, preview.previewAdapter!!.itemCount)

        // With no page selected split() refuses: it returns false and records no started activity.
        assertFalse(preview.split())
        assertNull(shadowOf(preview).nextStartedActivity)

        // Taps on the first and third page thumbnails tick them.
        pages.getChildAt(0).performClick()
        pages.getChildAt(2).performClick()
        // selectedPages holds zero-based indices kept sorted, so pages 1 and 3 are 0 and 2.
        assertEquals(sortedSetOf(0, 2), preview.selectedPages)
        assertTrue(preview.split())
        val next = shadowOf(preview).nextStartedActivity
        assertEquals(PDFSeparateAct::class.java.name, next.component!!.className)

        val splitter = Robolectric.buildActivity(PDFSeparateAct::class.java, next).get()
        // The pages travel as an int array extra; toList turns [0, 2] into the list split takes.
        val result = splitter.split(item, next.getIntArrayExtra(PDFSeparateAct.EXTRA_PAGES)!!.toList())
        PDDocument.load(File(result.path)).use { out ->
            assertEquals(2, out.numberOfPages)
            assertEquals(PDRectangle.A4.width, out.getPage(0).mediaBox.width, 0.5f)
            assertEquals(PDRectangle.A5.width, out.getPage(1).mediaBox.width, 0.5f)
        }
        // A final idle runs anything the split posted to the main thread before the test ends.
        ShadowLooper.idleMainLooper()
    }
}
