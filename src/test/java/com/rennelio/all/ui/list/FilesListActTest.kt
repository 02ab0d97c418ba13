/*
 * Runs the documents list screen over files in a Robolectric external folder, with all-files
 * access granted through AppOpsManager. start() feeds document items to a shared AppComponent,
 * launches FilesListAct and returns its DocumentFragment. row() forces a layout so view holders
 * exist, menu() opens a row's action sheet, and lock() sets a password through it. handedOut()
 * checks what an intent really hands another app. One test covers open-with, share, lock, unlock
 * and opening a locked file; the other covers sorting, the selection bar, sharing two files and
 * deleting them into the trash bin.
 */
package com.rennelio.all.ui.list

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.DocumentMenuBinding
import app.browse.DocumentFragment
import app.dialog.ActionDialog
import app.dialog.PasswordDialogFragment
import app.dialog.PasswordDialogFragment2
import app.dialog.PasswordDialogFragment3
import app.dialog2.ActionDialog as SortChooser
import app.dialog2.OptionItem
import app.dialogs.ConfirmDialog
import app.documents.AppComponent
import app.mime.DocumentItem
import app.storage.PdfFile
import app.support.Analytics
import app.trashbin.TrashBinHolder
import com.rennelio.all.R
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPage
import java.io.File
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilesListActTest {

    /**
     * Ten rounds of a 30 ms sleep plus a main-looper idle give background loading time to post
     * back.
     */
    private fun settle() = repeat(10) {
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(list: RecyclerView, at: Int): View {
        // Measures and lays out the list explicitly at 480 px wide and up to 2000 px tall so rows
        // get bound. findViewHolderForAdapterPosition returns null for a row that is not laid out,
        // which would fail the !!.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 480, 2000)
        return list.findViewHolderForAdapterPosition(at)!!.itemView
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The same instance is set as Analytics.appComponent in setUp and given items in start(), and
     * the lock test compares against its openIntent.
     */
    private val component = AppComponent()
    private lateinit var dir: File

    @Before
    fun setUp() {
        Analytics.mainApp = app
        Analytics.appComponent = component
        TrashBinHolder.trashBin = null
        val ops = app.getSystemService(AppOpsManager::class.java)
        // Sets the MANAGE_EXTERNAL_STORAGE op to allowed for this app's uid, so checks for
        // all-files access see it as granted.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        dir = File(ShadowEnvironment.addExternalDir("sdcard"), "Docs").apply { mkdirs() }
    }

    /** Lists [files] as PDFs and opens the list screen (all documents). */
    private fun start(files: List<File>): Pair<FilesListAct, DocumentFragment> {
        // Ids follow list position and modified times count down from 9. For three files the times
        // are 9, 8 and 7, so the first file is the newest.
        component.updateItems(0, files.mapIndexed { i, f -> DocumentItem(i.toLong(), f.name, f.path, 9L - i, 1L, "application/pdf") })
        val act = Robolectric.buildActivity(FilesListAct::class.java).setup().get()
        settle()
        return act to act.supportFragmentManager.findFragmentByTag(DocumentFragment::class.java.name) as DocumentFragment
    }

    /**
     * single() fails unless exactly one fragment of type T is shown, which catches both a missing
     * dialog and stacked dialogs.
     */
    private inline fun <reified T> shown(act: FilesListAct): T = act.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun menu(act: FilesListAct, list: DocumentFragment): DocumentMenuBinding {
        row(list.binding.recyclerView, 0).findViewById<View>(R.id.document_more)!!.performClick()
        settle()
        return shown<ActionDialog>(act).binding
    }

    private fun lock(act: FilesListAct, list: DocumentFragment) {
        menu(act, list).lockRow.performClick()
        settle()
        // From lockRow on an unlocked file, the dialog that appears is PasswordDialogFragment3.
        shown<PasswordDialogFragment3>(act).binding.apply { passwordInput.editText.setText("secret"); submitButton.performClick() }
        settle()
    }

    /** What another app reads through the [uris] that [intent] hands it; the intent leaves the process under a device's policy. */
    private fun handedOut(intent: Intent, uris: List<Uri>): List<ByteArray> {
        // For a chooser, the flag is checked on the wrapped EXTRA_INTENT; otherwise it is checked
        // on the intent itself.
        assertTrue((intent.getParcelableExtra(Intent.EXTRA_INTENT) ?: intent).flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val policy = StrictMode.getVmPolicy()
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build())
        try {
            Intent::class.java.getMethod("migrateExtraStreamToClipData", Context::class.java).invoke(intent, app)
            Intent::class.java.getMethod("prepareToLeaveProcess", Boolean::class.java).invoke(intent, true)
        } finally {
            StrictMode.setVmPolicy(policy)
        }
        // Read and left open: closing a ParcelFileDescriptor's stream needs java.io opened to Robolectric on JDK 17.
        return uris.map { assertEquals("content", it.scheme); app.contentResolver.openInputStream(it)!!.readBytes() }
    }

    @Test
    fun theMenuSharesOneFileLocksThePdfAndUnlocksItOnlyWithItsPasswordAndOpensItLockedAfterThePassword() {
        PDFBoxResourceLoader.init(app)
        // A real one-page PDF is needed here so it can be locked, while the other test writes
        // plain text into .pdf files.
        val pdf = File(dir, "p.pdf").also { f -> PDDocument().use { it.addPage(PDPage()); it.save(f) } }
        val (act, list) = start(listOf(pdf))

        val rowMenu = menu(act, list)
        rowMenu.openWithRow.performClick()
        // nextStartedActivity takes intents off a queue, so each one is read once, in launch
        // order.
        val view = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertArrayEquals(pdf.readBytes(), handedOut(view, listOf(view.data!!)).single())
        rowMenu.shareRow.performClick()
        val chooser = shadowOf(act).nextStartedActivity
        // Share starts a chooser; the SEND intent sits inside EXTRA_INTENT, with the file's URI in
        // EXTRA_STREAM.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertArrayEquals(pdf.readBytes(), handedOut(chooser, listOf(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)).single())

        lock(act, list)
        // Locking must change both the file on disk (needsPassword) and the adapter item's locked
        // flag.
        assertTrue(PdfFile(pdf.path).needsPassword() && list.adapter.items.single().locked)

        // On a locked file the same lockRow opens PasswordDialogFragment2, and a wrong password
        // there shows errorText while the dialog stays open.
        menu(act, list).lockRow.performClick()
        settle()
        val unlock = shown<PasswordDialogFragment2>(act)
        unlock.binding().apply { passwordInput.editText.setText("wrong"); confirmButton.performClick() }
        settle()
        assertEquals(View.VISIBLE, unlock.binding().errorText.visibility)
        unlock.binding().apply { passwordInput.editText.setText("secret"); confirmButton.performClick() }
        settle()
        assertFalse(PdfFile(pdf.path).needsPassword() || list.adapter.items.single().locked)

        lock(act, list)
        menu(act, list).openRow.performClick()
        settle()
        shown<PasswordDialogFragment>(act).submit("secret")
        settle()
        // After the password, the started activity must target the same component that openIntent
        // gives for this item.
        assertEquals(component.openIntent(list.adapter.items.single()).component, shadowOf(act).nextStartedActivity.component)
    }

    @Test
    fun theListSortsByNameThenTwoSelectedFilesAreSharedTogetherAndDeletedIntoTheTrashBin() {
        val files = listOf("a.pdf", "b.pdf", "c.pdf").map { File(dir, it).apply { writeText(it) } }
        val (act, list) = start(files)
        val bar = list.binding.selectionBar
        list.binding.topBar.trailingAction.performClick()
        settle()
        // onSelect is called directly; NAME_DESC orders the list c, b, a.
        shown<SortChooser>(act).onSelect(OptionItem.NAME_DESC)
        settle()
        assertEquals(listOf("c.pdf", "b.pdf", "a.pdf"), list.adapter.items.map { it.name })

        // leadingAction shows the selection bar with nothing selected, so delete only toasts, and
        // searchButton then hides the bar.
        list.binding.topBar.leadingAction.performClick()
        settle()
        assertEquals(View.VISIBLE, bar.actionRow.visibility)
        bar.deleteButton.performClick()
        assertEquals(app.getString(R.string.msg_no_files_selected), ShadowToast.getTextOfLatestToast())
        list.binding.topBar.searchButton.performClick()
        settle()
        assertEquals(View.GONE, bar.actionRow.visibility)

        // A long click on row 0 (c.pdf) starts selection and a click on row 1 (b.pdf) adds it.
        row(list.binding.recyclerView, 0).performLongClick()
        settle()
        row(list.binding.recyclerView, 1).performClick()
        bar.shareButton.performClick()
        val chooser = shadowOf(act).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        // Each file holds its own name as content, so the bytes read back spell the names in share
        // order.
        assertEquals(listOf("c.pdf", "b.pdf"), handedOut(chooser, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM)!!).map { String(it) })

        bar.deleteButton.performClick()
        settle()
        shown<ConfirmDialog>(act).binding().confirmButton.performClick()
        settle()
        // files[2] is c.pdf and files[1] is b.pdf. Both must be gone from the folder, and the bin
        // must list their old paths, sorted so the order is stable.
        assertFalse(files[2].exists() || files[1].exists())
        assertEquals(listOf(files[1].path, files[2].path), TrashBinHolder.getTrashBin()!!.listFilesInBin().map { it.path }.sorted())
        // Only a.pdf remains, and the selection bar closes after the delete.
        assertEquals(listOf("a.pdf"), list.adapter.items.map { it.name })
        assertEquals(View.GONE, bar.actionRow.visibility)
    }
}
