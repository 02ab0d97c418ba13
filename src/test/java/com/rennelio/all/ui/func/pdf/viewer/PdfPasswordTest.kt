/*
 * Checks the viewer's password flow on a three-page PDF encrypted with PDFBox. The activity is
 * started with an explicit intent carrying the document item. A password dialog must appear before
 * any core exists, a wrong password must leave both the dialog and the missing core in place, and
 * the right one must open the file with all its pages.
 */
package com.rennelio.all.ui.func.pdf.viewer

import android.app.Application
import android.content.Intent
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.dialog.PasswordDialogFragment
import app.mime.DocumentItem
import app.pdf.viewer.PdfViewModel
import app.storage.LongPref
import app.support.Analytics
import com.rennelio.all.core.AllRenneLio
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** A protected PDF: the viewer asks for its password, refuses a wrong one and opens with the right one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfPasswordTest {

    /**
     * Idles the main looper up to 200 times, 20 ms apart, and stops early once until() holds.
     */
    private fun settle(until: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (until()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneOpensTheFile() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        AllRenneLio.appContext = app
        if (runCatching { LongPref.dataStore }.isFailure) {
            LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "password_test.preferences_pb") }
        }
        PDFBoxResourceLoader.init(app)
        val file = File(app.cacheDir, "locked.pdf")
        PDDocument().use { doc ->
            repeat(3) { doc.addPage(PDPage()) }
            // StandardProtectionPolicy takes the owner password first and the user password
            // second; the dialog is later given the user password.
            doc.protect(StandardProtectionPolicy("owner", "secret", AccessPermission()).apply { encryptionKeyLength = 128 })
            doc.save(file)
        }
        val item = DocumentItem(1, file.name, file.path, file.lastModified(), file.length(), "application/pdf", true)
        val intent = Intent(app, PDFViewerAct::class.java).putExtra(PdfViewModel.EXTRA_DOCUMENT, item as android.os.Parcelable)
        val act = Robolectric.buildActivity(PDFViewerAct::class.java, intent).setup().get()

        var dialog: PasswordDialogFragment? = null
        // The dialog is assigned inside the predicate, so the one found on the last round is kept
        // for the steps below.
        settle { dialog = act.supportFragmentManager.fragments.filterIsInstance<PasswordDialogFragment>().firstOrNull(); dialog != null }
        assertNotNull(dialog)
        assertNull(act.binding.pdfView.core)

        dialog!!.submit("wrong")
        // settle { false } never stops early, so it runs all 200 rounds (about 4 s) and gives a
        // rejected attempt time to finish before the checks.
        settle { false }
        assertNull(act.binding.pdfView.core)
        // After a wrong password the dialog stays added, so another password can be submitted to
        // it.
        assertEquals(true, dialog!!.isAdded)

        dialog!!.submit("secret")
        settle { act.binding.pdfView.core != null }
        // A pageCount of 3 matches the three pages written, which shows the decrypted file loaded.
        assertEquals(3, act.binding.pdfView.core!!.pageCount)
    }
}
