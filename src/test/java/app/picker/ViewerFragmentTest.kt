package app.picker

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.documents.AppComponent
import app.mime.DocumentItem
import app.support.Analytics
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewerFragmentTest {

    private lateinit var fragment: ViewerFragment

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        val component = AppComponent()
        Analytics.appComponent = component
        component.updateItems(0, listOf("Annual Report.pdf", "report-draft.docx", "notes.txt").mapIndexed { i, name ->
            DocumentItem(i.toLong(), name, "/docs/$name", 1_000L * i, 10L, "", false)
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment = ViewerFragment.newInstance("home")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
    }

    private fun settle() {
        repeat(5) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun type(text: String) {
        fragment.binding.searchField.setText(text)
        settle()
    }

    private fun shown(): List<String> = fragment.adapter.items.map { it.name }

    @Test
    fun typingFiltersTheDocumentsByNameAndNoMatchShowsTheEmptyText() {
        // The lists keep the repository's order: newest first.
        type("REPORT")
        assertEquals(listOf("report-draft.docx", "Annual Report.pdf"), shown())
        assertEquals(View.GONE, fragment.binding.emptyText.visibility)

        type("invoice")
        assertEquals(emptyList<String>(), shown())
        assertEquals(View.VISIBLE, fragment.binding.emptyText.visibility)

        fragment.binding.clearButton.performClick()
        settle()
        assertEquals(listOf("notes.txt", "report-draft.docx", "Annual Report.pdf"), shown())
        assertEquals(View.GONE, fragment.binding.emptyText.visibility)
    }
}
