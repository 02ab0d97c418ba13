/*
 * Tests PdfFile's password handling on a one-page PDF that setUp creates with PDFBox.
 * prepareDocument and unlockDocument report back through a callback that arrives via the main
 * looper, so each call is wrapped in awaitResult. needsPassword and authenticate are then checked
 * on new PdfFile objects for the same path.
 */
package app.storage

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfPasswordTest {
    private lateinit var activity: FragmentActivity
    private lateinit var path: String

    @Before
    fun setUp() {
        // PDFBox on Android must be initialised with a context before documents are created or
        // saved.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val file = File(RuntimeEnvironment.getApplication().filesDir, "plain.pdf")
        // A page is added so the saved document is not empty. use closes the document after it is
        // saved.
        PDDocument().use { it.addPage(PDPage()); it.save(file) }
        path = file.path
    }

    /** Runs the main looper until the file job hands back its answer. */
    private fun awaitResult(start: ((Boolean) -> Unit) -> Unit): Boolean {
        // Stays null until the callback runs, which is how the loop below tells that an answer
        // arrived.
        var result: Boolean? = null
        start { result = it }
        // Idling the main looper lets posted callbacks run. 500 rounds with 10 ms sleeps give
        // about five seconds before the test fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            result?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun lockMakesThePdfNeedThePasswordAndUnlockWithItRemovesIt() {
        assertTrue(awaitResult { PdfFile(path).prepareDocument(activity, "secret", it) })
        val locked = PdfFile(path)
        assertTrue(locked.needsPassword())
        assertFalse(locked.authenticate("wrong"))
        assertTrue(locked.authenticate("secret"))

        assertTrue(awaitResult { PdfFile(path).unlockDocument(activity, "secret", path, it) })
        assertFalse(PdfFile(path).needsPassword())
    }

    @Test
    fun unlockWithAWrongPasswordIsRefusedAndTheFileStaysLocked() {
        assertTrue(awaitResult { PdfFile(path).prepareDocument(activity, "secret", it) })

        assertFalse(awaitResult { PdfFile(path).unlockDocument(activity, "nope", path, it) })
        assertTrue(PdfFile(path).needsPassword())
    }

    @Test
    fun anAlreadyLockedPdfIsNotLockedAgainAndAnEmptyPasswordLocksNothing() {
        // An empty password should report false and leave the file openable without a password.
        // Locking again with a different password should also report false, and the first password
        // must still work.
        assertFalse(awaitResult { PdfFile(path).prepareDocument(activity, "", it) })
        assertFalse(PdfFile(path).needsPassword())

        assertTrue(awaitResult { PdfFile(path).prepareDocument(activity, "secret", it) })
        assertFalse(awaitResult { PdfFile(path).prepareDocument(activity, "other", it) })
        assertEquals(true, PdfFile(path).authenticate("secret"))
    }
}
