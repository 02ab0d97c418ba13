/*
 * Robolectric tests for ViewerFragment, the search screen. The first test runs a scan over three
 * files served by FakeMediaStore, starts the main activity, opens the search from the dashboard's
 * input bar, and checks filtering by name, opening a tapped result, the empty state after the
 * search button is pressed, and the clear button. The second test sends a result through
 * DispatchJob and checks that the file is deleted and the item leaves the component's list.
 */
package app.picker

import android.app.Application
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.dashboard.DashboardFragment
import app.documents.AppComponent
import app.documents.AppComponentTest.FakeMediaStore
import app.mime.DocumentItem
import app.storage.DocumentFlag
import app.storage.LongPref
import app.support.Analytics
import app.trashbin.TrashBinHolder
import com.rennelio.all.ui.main.AppMasterAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewerFragmentTest {

    /**
     * Sleeping lets background work finish, and idling runs what it posted to the main thread.
     * Five rounds allow for work that posts further work.
     */
    private fun settle() = repeat(5) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun homeSearchBarOpensTheSearchWhichFiltersByNameAndATapOpensTheResult() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.cacheDir, "search.preferences_pb") }
        val dir = File(ShadowEnvironment.addExternalDir("sdcard"), "Documents").apply { mkdirs() }
        FakeMediaStore.files.clear()
        listOf("Annual Report.pdf", "report-draft.docx", "notes.txt").forEachIndexed { i, name ->
            val file = File(dir, name).apply { writeBytes(ByteArray(16)) }
            // Each row gets MIME application/pdf whatever its extension, and dates 0, 1_000 and
            // 2_000 s in list order.
            FakeMediaStore.files.add(arrayOf(i.toLong(), name, file.path, 1_000L * i, 16L, "application/pdf"))
        }
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        DocumentFlag("", false).write(true)
        // The scan finishes before the activity is built, so the screens start with the file list
        // already loaded.
        Analytics.appComponent = AppComponent().also { runBlocking { it.scan(app) } }

        val activity = Robolectric.buildActivity(AppMasterAct::class.java).setup().get()
        settle()
        val home = activity.supportFragmentManager.findFragmentByTag("f0")!!.childFragmentManager
        (home.findFragmentByTag(DashboardFragment::class.java.name) as DashboardFragment).binding.inputBar.actionContainer.performClick()
        settle()
        val search = home.findFragmentById(2131297110) as ViewerFragment
        val binding = search.binding
        fun type(text: String): List<String> {
            binding.searchField.setText(text)
            settle()
            return search.adapter.items.map { it.name }
        }

        // "REPORT" matches both names that contain "report" in any case, and leaves out notes.txt.
        // The two matches keep the relative order they have in the full list checked at the end.
        assertEquals(listOf("report-draft.docx", "Annual Report.pdf"), type("REPORT"))
        assertEquals(View.GONE, binding.emptyText.visibility)
        // RecyclerView only creates child views after measure and layout. Child 1 is then the
        // second result, Annual Report.pdf.
        binding.results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        binding.results.layout(0, 0, 1080, 2000)
        binding.results.getChildAt(1).performClick()
        // A tap starts an activity with the chosen item in the EXTRA_DOCUMENT extra.
        val opened = shadowOf(activity).nextStartedActivity.getParcelableExtra<DocumentItem>(AppComponent.EXTRA_DOCUMENT)
        assertEquals(File(dir, "Annual Report.pdf").path, opened!!.path)

        // The search button runs the query too: the empty text shows and the field lets go of focus.
        assertEquals(emptyList<String>(), type("invoice"))
        binding.searchField.requestFocus()
        binding.searchButton.performClick()
        settle()
        assertEquals(View.VISIBLE, binding.emptyText.visibility)
        assertFalse(binding.searchField.hasFocus())

        // Clearing the field brings back all three files, newest first, and hides the empty text
        // again.
        binding.clearButton.performClick()
        settle()
        assertEquals(listOf("notes.txt", "report-draft.docx", "Annual Report.pdf"), search.adapter.items.map { it.name })
        assertEquals(View.GONE, binding.emptyText.visibility)
    }

    @Test
    fun aResultSentToTheTrashBinLeavesTheLists() {
        Analytics.mainApp = RuntimeEnvironment.getApplication()
        // The trash bin holder is reset so this test does not reuse one left over from an earlier
        // test.
        TrashBinHolder.trashBin = null
        val file = File(ShadowEnvironment.addExternalDir("sdcard"), "old.pdf").apply { writeText("old") }
        val item = DocumentItem(1L, file.name, file.path, 1L, 3L, "application/pdf")
        Analytics.appComponent = AppComponent().apply { updateItems(0, listOf(item)) }

        @Suppress("UNCHECKED_CAST")
        runBlocking { (DispatchJob(listOf(item), ViewerFragment(), null) as suspend CoroutineScope.() -> Any?)(this) }

        assertFalse(file.exists())
        // The component's list no longer holds the item, so the file leaves the in-memory lists as
        // well as the disk.
        assertEquals(emptyList<DocumentItem>(), Analytics.appComponent.allFiles)
    }
}
