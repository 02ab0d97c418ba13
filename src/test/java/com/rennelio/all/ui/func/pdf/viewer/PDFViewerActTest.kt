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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The PDF viewer, started as the splash or a list starts it: a three-page PDF opens on page 1 of 3. */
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
    }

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
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun opensThePdfOnItsFirstPageWithTheIndicatorCountingItsPages() {
        val app = RuntimeEnvironment.getApplication()
        val file = makePdf(app, "three.pdf", 3)
        val item = DocumentItem(1, file.name, file.path, file.lastModified(), file.length(), "application/pdf", false)
        val intent = Intent(app, PDFViewerAct::class.java).putExtra(PdfViewModel.EXTRA_DOCUMENT, item as android.os.Parcelable)

        val act = Robolectric.buildActivity(PDFViewerAct::class.java, intent).setup().get()
        settle { act.binding.pdfView.core != null && act.binding.pageNumberText.text.isNotEmpty() }

        val core = act.binding.pdfView.core
        assertNotNull(core)
        assertEquals(3, core!!.pageCount)
        assertEquals(0, act.binding.pdfView.getCurrentPage())
        assertEquals(act.getString(R.string.pdf_page_format, 1, 3), act.binding.pageNumberText.text.toString())
        assertEquals(View.VISIBLE, act.binding.pageNumberText.visibility)
        assertEquals(2, (act.binding.rollBarPanel.rollBar as DocumentRollBar).getSeekbarMax())
    }
}
