package com.rennelio.all.ui.func.recycle

import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dialogs.InputDialog
import app.dialogs.SimpleActionDialog
import app.dialogs.TrashBinFileDialog
import app.documents.AppComponent
import app.mime.DocumentItem
import app.support.Analytics
import app.trashbin.RestoreCallback
import app.trashbin.TrashBinHolder
import com.amaze.trashbin.TrashBinFile
import com.rennelio.all.R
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrashBinActTest {
    private lateinit var folder: File

    @Before
    fun setUp() {
        Analytics.mainApp = RuntimeEnvironment.getApplication()
        Analytics.appComponent = AppComponent()
        TrashBinHolder.trashBin = null
        folder = File(Environment.getExternalStorageDirectory(), "Docs").apply { mkdirs() }
    }

    private fun trash(file: File): File {
        file.parentFile!!.mkdirs()
        file.writeText("content of ${file.name}")
        TrashBinHolder.moveToTrash({}, listOf(DocumentItem(1L, file.name, file.path, 0L, file.length(), "application/pdf")))
        return file
    }

    private fun settle() = repeat(5) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): TrashBinAct = Robolectric.buildActivity(TrashBinAct::class.java).setup().get().also { settle() }

    private fun rows(act: TrashBinAct): Map<String, View> = act.binding.content.recyclerView.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.trash_item_name)!!.text.toString() }
    }

    private fun shown(act: TrashBinAct): List<String> = rows(act).keys.toList()

    /** Taps [name]'s row and, in its dialog, restore or delete. */
    private fun tapRow(act: TrashBinAct, name: String, restore: Boolean) {
        rows(act).getValue(name).performClick()
        settle()
        val dialog = act.supportFragmentManager.fragments.filterIsInstance<TrashBinFileDialog>().single()
        val actions = dialog.binding().actions
        (if (restore) actions.openButton else actions.deleteButton).performClick()
        settle()
    }

    private fun confirmDelete(act: TrashBinAct) {
        act.supportFragmentManager.fragments.filterIsInstance<SimpleActionDialog>().single().binding().confirmButton.performClick()
        settle()
    }

    @Test
    fun twoTrashedDocumentsAreListedThenOneRestoredAndTheOtherDeletedForGood() {
        val first = trash(File(folder, "first.pdf"))
        val second = trash(File(folder, "second.pdf"))
        val act = open()
        assertEquals(listOf("first.pdf", "second.pdf"), shown(act))

        tapRow(act, "first.pdf", restore = true)
        assertEquals("content of first.pdf", first.readText())
        val message = act.supportFragmentManager.fragments.filterIsInstance<InputDialog>().single()
        assertEquals("\"first.pdf\" restored to where it was.", message.binding().messageView.text.toString())
        assertEquals(listOf("second.pdf"), shown(act))

        val inBin = File(TrashBinHolder.getTrashBin()!!.listFilesInBin().single().getDeletedPath(TrashBinHolder.getTrashConfig()!!))
        tapRow(act, "second.pdf", restore = false)
        confirmDelete(act)
        assertEquals("Deleted for good", ShadowToast.getTextOfLatestToast())
        assertFalse(inBin.exists())
        assertFalse(second.exists())
        assertEquals(emptyList<String>(), shown(act))
        assertEquals(View.VISIBLE, act.binding.content.emptyState.root.visibility)
    }

    @Test
    fun aFileTrashedTwentyDaysAgoHasTenDaysLeftAlsoInAZoneAheadOfUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val file = File(folder, "kept.pdf").apply { writeText("kept") }
            val deleted = System.currentTimeMillis() / 1000 - TimeUnit.DAYS.toSeconds(20) + TimeUnit.HOURS.toSeconds(1)
            TrashBinHolder.getTrashBin()!!.moveToBin(listOf(TrashBinFile(file.name, false, file.path, 4L, deleted)), false, RestoreCallback(Ref.IntRef(), 0))
            val act = open()
            rows(act).getValue("kept.pdf").performClick()
            settle()
            val details = act.supportFragmentManager.fragments.filterIsInstance<TrashBinFileDialog>().single().binding().detailsText
            assertTrue(details.text.toString(), details.text.startsWith("10 days left"))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun restoringIntoAFolderThatIsGoneSaysSoAndKeepsTheFileListed() {
        val inner = File(folder, "inner")
        trash(File(inner, "report.pdf"))
        assertTrue(inner.delete())
        val act = open()

        tapRow(act, "report.pdf", restore = true)

        assertEquals(act.getString(R.string.message_original_not_found), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("report.pdf"), shown(act))
    }

    @Test
    fun theSelectionBarAsksForASelectionThenSelectAllDeletesEverythingForGood() {
        trash(File(folder, "a.pdf"))
        trash(File(folder, "b.pdf"))
        val act = open()
        val bar = act.binding.actionBar

        act.binding.toolbar.selectAll.performClick()
        settle()
        assertEquals(View.VISIBLE, bar.panel.visibility)
        bar.deleteButton.performClick()
        assertEquals(act.getString(R.string.dialogs_trash_none_selected), ShadowToast.getTextOfLatestToast())

        act.binding.toolbar.selectAll.performClick()
        settle()
        bar.deleteButton.performClick()
        settle()
        confirmDelete(act)

        assertTrue(TrashBinHolder.getTrashBin()!!.listFilesInBin().isEmpty())
        assertEquals(emptyList<String>(), shown(act))
        assertEquals(View.GONE, bar.panel.visibility)
    }
}
