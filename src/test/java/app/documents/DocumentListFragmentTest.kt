/*
 * Robolectric test showing that each DocumentListFragment mode reads its own list from the
 * component set in Analytics.appComponent. Two pages are added to one activity at once: the recent
 * page, with two items, hides its empty text, and the starred page, with no items, shows its
 * message.
 */
package app.documents

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.mime.DocumentItem
import app.support.Analytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentListFragmentTest {

    @Test
    fun eachPageListsItsOwnDocumentsAndAnEmptyPageShowsItsMessage() {
        Analytics.mainApp = RuntimeEnvironment.getApplication()
        val component = AppComponent()
        Analytics.appComponent = component
        // The items get ids 0 and 1 and dates 0 and 1_000 ms, so their order in the list follows
        // the order given here.
        val recent = listOf("a.pdf", "b.docx").mapIndexed { i, name ->
            DocumentItem(i.toLong(), name, "/docs/$name", 1_000L * i, 10L, "", false)
        }
        // Only the recent list is filled. The favorites list is left empty, so the starred page
        // must show its empty state.
        component.recentFiles.value = recent
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recentPage = DocumentListFragment.newInstance(DocumentListFragment.MODE_RECENT)
        val starredPage = DocumentListFragment.newInstance(DocumentListFragment.MODE_FAVORITES)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, recentPage)
            .add(android.R.id.content, starredPage)
            .commitNow()
        // Runs pending main-thread work so that both pages have received their lists before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("a.pdf", "b.docx"), recentPage.adapter.items.map { it.name })
        assertEquals(View.GONE, recentPage.binding.emptyText.visibility)
        assertEquals(0, starredPage.adapter.itemCount)
        assertEquals(View.VISIBLE, starredPage.binding.emptyText.visibility)
        assertEquals("No starred documents", starredPage.binding.emptyText.text.toString())
    }
}
