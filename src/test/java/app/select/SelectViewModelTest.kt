/*
 * Drives SelectViewModel against an AppComponent holding two file lists that share b.pdf and
 * include a .docx. The options are expected to be a.pdf, b.pdf once, and c.PDF, but not
 * notes.docx, even though every item carries the PDF MIME type. Confirming should emit one Confirm
 * event listing the ticked options in list order. In addMode, confirming should emit nothing and
 * keep the choice.
 */
package app.select

import android.app.Application
import app.documents.AppComponent
import app.mime.DocumentItem
import app.support.Analytics
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import select.SelectionEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectViewModelTest {
    /**
     * Every item gets id 1 and the PDF MIME type, so only the path and name tell the items apart.
     */
    private fun document(path: String) = DocumentItem(1L, path.substringAfterLast('/'), path, 0L, 1L, "application/pdf")

    @Before
    fun setUp() {
        val component = AppComponent()
        component.getFiles(1).addAll(listOf(document("/docs/a.pdf"), document("/docs/b.pdf")))
        component.getFiles(0).addAll(listOf(document("/docs/b.pdf"), document("/docs/c.PDF"), document("/docs/notes.docx")))
        Analytics.appComponent = component
    }

    @Test
    fun tickedPdfsAreConfirmedInListOrder() = runBlocking {
        val viewModel = SelectViewModel()
        assertEquals(listOf("a.pdf", "b.pdf", "c.PDF"), viewModel.selectedOptions.value.map { it.document.name })
        val options = viewModel.selectedOptions.value
        // Ticks c, then a, then b, and unticks b again, leaving c and a ticked. The event must
        // still list a before c, following the option list rather than the tick order.
        viewModel.toggleOption(options[2])
        viewModel.toggleOption(options[0])
        viewModel.toggleOption(options[1])
        viewModel.toggleOption(options[1])
        // The collector starts first, and yield lets it begin waiting before confirmSelection
        // emits. Two seconds bounds the wait.
        val event = async { withTimeout(2000) { viewModel.selectionEvents.first() } }
        kotlinx.coroutines.yield()
        viewModel.confirmSelection()
        val confirm = event.await() as SelectionEvent.Confirm
        assertEquals(listOf("a.pdf", "c.PDF"), confirm.options.map { it.document.name })
        assertEquals(confirm.options, viewModel.selectedData)
    }

    @Test
    fun addingToAMergeKeepsTheChoiceWithoutGoingOn() = runBlocking {
        val viewModel = SelectViewModel()
        viewModel.addMode = true
        viewModel.toggleOption(viewModel.selectedOptions.value[1])
        // A 300 ms timeout turns the absence of an event into null instead of a failure.
        val event = async { withTimeoutOrNull(300) { viewModel.selectionEvents.first() } }
        kotlinx.coroutines.yield()
        viewModel.confirmSelection()
        assertNull(event.await())
        assertEquals(listOf("b.pdf"), viewModel.selectedData.map { (it as select.SelectOption).document.name })
        assertTrue(viewModel.selectedOptions.value[1].selected)
    }
}
