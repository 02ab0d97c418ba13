/*
 * Drives a rename from a document row's menu: the row's more icon opens ActionDialog, its rename
 * row opens RenameDialogFragment, and the confirm button checks the typed name. A blank name
 * disables confirm. A name already in the folder shows an error and leaves the file alone. A new
 * name renames the file on disk and updates both AppComponent's list and the fragment's adapter in
 * place.
 */
package app.dialog

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.browse.DocumentFragment
import app.documents.AppComponent
import app.mime.DocumentItem
import app.support.Analytics
import com.rennelio.all.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileActionsTest {

    /**
     * AppCompat widgets need an AppCompat theme, so it is set before super.onCreate.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Runs the tasks queued on the main looper, so fragment transactions and posted work finish
     * before the next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun renameFromARowsMenuRenamesTheFileOnDiskAndInTheListsAndRefusesABlankOrTakenName() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        val component = AppComponent()
        Analytics.appComponent = component
        val dir = File(app.cacheDir, "docs").apply { mkdirs() }
        val files = listOf("a.pdf", "b.pdf").map { File(dir, it).apply { writeText(it) } }
        // The files keep their order from this list, so a.pdf is at position 0 and b.pdf at
        // position 1.
        component.updateItems(0, files.mapIndexed { i, f -> DocumentItem(i.toLong(), f.name, f.path, 2L - i, 1L, "", false) })
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val list = DocumentFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        idle()
        val rows = list.binding.recyclerView
        // Without a measure and layout pass, RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 480, 2000)

        // Position 0 is a.pdf, so the menu's title must show that name.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.document_more)!!.performClick()
        idle()
        val menu = host.supportFragmentManager.fragments.filterIsInstance<ActionDialog>().single()
        assertEquals("a.pdf", menu.binding.titleText.text.toString())
        menu.binding.renameRow.performClick()
        idle()
        val rename = host.supportFragmentManager.fragments.filterIsInstance<RenameDialogFragment>().single()
        val input = rename.binding().inputLayout.editText

        input.setText(" ")
        // The check is made on the text, and " " counts as blank, so confirm is disabled before
        // any click.
        assertFalse(rename.binding().confirmButton.isEnabled)
        input.setText("b.pdf")
        rename.binding().confirmButton.performClick()
        // b.pdf already exists in the same folder, so the rename is refused with the "exists"
        // message and a.pdf stays on disk.
        assertEquals(app.getString(R.string.dialogs_rename_exists), rename.binding().errorText.text.toString())
        assertTrue(files[0].exists())

        input.setText("c.pdf")
        rename.binding().confirmButton.performClick()
        idle()
        assertFalse(files[0].exists())
        assertTrue(File(dir, "c.pdf").exists())
        // The renamed item keeps its slot, so the order is c.pdf then b.pdf both in the component
        // and in the adapter, and the dialog is removed.
        assertEquals(listOf("c.pdf", "b.pdf"), component.observeFiles(0).value.map { it.name })
        assertEquals(listOf("c.pdf", "b.pdf"), list.adapter.items.map { it.name })
        assertFalse(rename.isAdded)
    }
}
