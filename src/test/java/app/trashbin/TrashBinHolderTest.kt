/*
 * Works through TrashBinHolder with real files in a Docs folder on external storage. moveToTrash
 * reports true or false through its callback and is expected to remove the originals and publish
 * the bin's contents to AppComponent.trashFiles. restore and deletePermanently on the bin from
 * getTrashBin then bring a file back or erase it, and TrashBinCleanJob drops only entries past the
 * retention. setUp resets TrashBinHolder.trashBin to null and installs a new AppComponent before
 * each test, so the published lists start empty.
 */
package app.trashbin

import android.app.Application
import android.os.Environment
import app.documents.AppComponent
import app.mime.DocumentItem
import app.support.Analytics
import app.trash.store.DeleteCallback
import com.amaze.trashbin.TrashBinFile
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import trash.TrashBinCleanJob
import trash.TrashBinCleaner
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrashBinHolderTest {
    private lateinit var folder: File
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        Analytics.mainApp = RuntimeEnvironment.getApplication()
        component = AppComponent()
        Analytics.appComponent = component
        TrashBinHolder.trashBin = null
        folder = File(Environment.getExternalStorageDirectory(), "Docs").apply { mkdirs() }
    }

    /**
     * Writes the file for real, since a move is checked by the original path disappearing. The
     * size and time come from disk.
     */
    private fun document(name: String, text: String = "content of $name"): DocumentItem {
        val file = File(folder, name).apply { writeText(text) }
        return DocumentItem(1L, name, file.path, file.lastModified(), file.length(), "application/pdf")
    }

    private fun binFiles(): List<TrashBinFile> = TrashBinHolder.getTrashBin()!!.listFilesInBin()

    @Test
    fun movedDocumentsAreListedThenOneRestoredAndOneDeletedForGood() {
        val first = document("first.pdf")
        val second = document("second.pdf")
        var result: Any? = null

        // The asserts right after this call expect the callback to have run before moveToTrash
        // returns.
        TrashBinHolder.moveToTrash({ result = it }, listOf(first, second))

        assertEquals(true, result)
        assertFalse(File(first.path).exists())
        assertFalse(File(second.path).exists())
        val listed = component.trashFiles.value.map { (it as TrashBinFile).path }
        assertEquals(setOf(first.path, second.path), listed.toSet())

        val bin = TrashBinHolder.getTrashBin()!!
        val config = TrashBinHolder.getTrashConfig()!!
        // Bin entries keep the original path, which is how each document is found again.
        // getDeletedPath, given the trash config, names where the copy sits inside the bin, and
        // the restore callback is expected to report that path.
        val toRestore = binFiles().first { it.path == first.path }
        val restored = ArrayList<String>()
        bin.restore(listOf(toRestore), false, RestoreCallback(restored, 1))
        assertEquals(listOf(toRestore.getDeletedPath(config)), restored)
        assertEquals("content of first.pdf", File(first.path).readText())

        val toDelete = binFiles().first { it.path == second.path }
        val deleted = ArrayList<String>()
        // Exactly one deletion is expected to be reported. Together with the earlier restore, this
        // leaves the bin empty.
        bin.deletePermanently(listOf(toDelete), DeleteCallback(deleted), false)
        assertEquals(1, deleted.size)
        assertFalse(File(toDelete.getDeletedPath(config)).exists())
        assertFalse(File(second.path).exists())
        assertTrue(binFiles().isEmpty())
    }

    @Test
    fun nothingToMoveReportsFalse() {
        var result: Any? = null
        val missing = File(folder, "gone.pdf")
        // The path names a file that was never written, so there is nothing to move and the
        // callback should get false.
        TrashBinHolder.moveToTrash({ result = it }, listOf(DocumentItem(1L, missing.name, missing.path, 0L, 0L, "application/pdf")))
        assertEquals(false, result)
    }

    @Test
    fun restoreIntoAFolderThatIsGoneKeepsTheFileInTheBin() {
        val inner = File(folder, "inner").apply { mkdirs() }
        val file = File(inner, "report.pdf").apply { writeText("report") }
        TrashBinHolder.moveToTrash({}, listOf(DocumentItem(1L, file.name, file.path, 0L, file.length(), "application/pdf")))
        // Removing the parent folder after the move leaves the original location with no folder to
        // restore into. The delete succeeds only because the move emptied the folder.
        assertTrue(inner.delete())

        val inBin = binFiles().single()
        val restored = ArrayList<String>()
        // Restore is expected to skip this file: nothing is reported, the entry is still listed,
        // and its copy is still in the bin.
        TrashBinHolder.getTrashBin()!!.restore(listOf(inBin), false, RestoreCallback(restored, 1))

        assertTrue(restored.isEmpty())
        assertEquals(listOf(inBin), binFiles())
        assertTrue(File(inBin.getDeletedPath(TrashBinHolder.getTrashConfig()!!)).exists())
    }

    @Test
    fun theCleanJobPurgesOnlyFilesPastTheRetention() {
        val config = TrashBinHolder.getTrashConfig()!!
        val bin = TrashBinHolder.getTrashBin()!!
        // Bin entry times are in seconds, so the current time is converted from milliseconds.
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val old = document("old.pdf")
        val recent = document("recent.pdf")
        // The entries are built by hand with deletion times 31 and 29 days back, so only the
        // 31-day entry should count as expired.
        val oldEntry = TrashBinFile("old.pdf_1", false, old.path, 10L, now - TimeUnit.DAYS.toSeconds(31))
        val recentEntry = TrashBinFile("recent.pdf_2", false, recent.path, 10L, now - TimeUnit.DAYS.toSeconds(29))
        bin.moveToBin(listOf(oldEntry, recentEntry), false, RestoreCallback(kotlin.jvm.internal.Ref.IntRef(), 0))

        runBlocking {
            // The job is invoked directly in the runBlocking scope. The two-second timeout returns
            // null instead of hanging if the job keeps running.
            withTimeoutOrNull(2000) { TrashBinCleanJob(TrashBinCleaner.instance, null).invoke(this) }
        }

        assertEquals(listOf(recentEntry.fileName), binFiles().map { it.fileName })
        assertFalse(File(oldEntry.getDeletedPath(config)).exists())
        assertTrue(File(recentEntry.getDeletedPath(config)).exists())
    }
}
