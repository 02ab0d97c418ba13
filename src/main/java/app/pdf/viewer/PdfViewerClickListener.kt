/*
 * Handles the viewer's buttons, with each instance bound by its type code to one action: flipping
 * orientation, opening search, going back, showing the document actions dialog, saving, running a
 * search, enabling redaction, and hiding or showing one annotation. The dialog branch wires the
 * print task, the page setter and two PdfMenuAction instances into a single dialog. The two
 * annotation branches load the displayed page from its renderer's document, change flag 2 on one
 * annotation and update the session buttons. They then destroy the page and refresh the view only
 * if an annotation was changed.
 */
package app.pdf.viewer

import android.content.pm.ActivityInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.artifex.mupdf.fitz.PDFPage
import com.rennelio.all.R
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import app.dialog.LoadingDialog
import app.dialog.DocumentActionsDialog as PrintDialogCallback
import app.files.util.AppHelpers as ViewHelper
import app.render.PdfPageView
import app.strings.StringDecoder as StringCipher
import app.util.CoroutineUtils as KotlinHelpers
import androidx.lifecycle.lifecycleScope
import app.pdf.viewer.ShowLoadingTask as SearchJob

class PdfViewerClickListener(
    private val activity: PDFViewerAct,
    private val type: Int
): View.OnClickListener {

    override fun onClick(view: View) {
        when(type) {
            0->{
                // Example: in landscape the request is portrait, otherwise landscape, so each
                // click flips between the two.
                val intent = if(activity.isLandscape()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                activity.setRequestedOrientation(intent)
            }
            1->{
                activity.binding.toolbar.searchBar.setVisibility(View.VISIBLE)
                activity.binding.toolbar.titleLayout.setVisibility(View.GONE)
                activity.binding.toolbar.menuLayout.setVisibility(View.GONE)
                ViewHelper.setVisible(activity.binding.searchOverlay, activity.searchState)
                // Posting runs ViewerRunnable on a later pass of the main thread, after this
                // handler returns and the visibility changes above are set.
                activity.binding.root.post(ViewerRunnable(activity, 0))
            }
            2->{
                activity.onBackPressed()
            }
            3->{
                val a = activity.viewModel.currentDocument()
                // Without a loaded core the page count passed on is 0.
                val r = activity.binding.pdfView.core?.pageCount ?: 0
                val u = PdfPrintTask(activity, a, r)
                // A null document falls back to file type 1.
                val s = a?.fileType() ?: 1
                val c = PdfViewerPageSetter(activity)
                val m2 = ViewerActionHandler(activity, 2)
                activity.viewModel
                val z = activity.viewModel.editMode
                val printDialog = PrintDialogCallback(u, a, s, r, c, m2, z)
                // Each menu action gets the dialog itself so it can dismiss it; type 0 opens
                // multi-select and type 1 the separate preview.
                printDialog.onPrimaryAction = PdfMenuAction(a, activity, printDialog, 0)
                printDialog.onSecondaryAction = PdfMenuAction(a, activity, printDialog, 1)
                printDialog.showIn(activity.fragmentManager())
            }
            4->{
                // A missing core or document counts as no unsaved changes and shows the toast
                // instead of saving.
                if(activity.binding.pdfView.core?.document?.hasUnsavedChanges() ?: false) {
                    activity.saveChanges()
                } else ViewHelper.showToast(R.string.promt_app_settings_desc)
            }
            5->{
                val k = activity.binding.pdfView
                val manager = k.context.getSystemService(StringCipher.decode("")) as? InputMethodManager
                // If the service is not an InputMethodManager, the safe cast yields null and
                // hiding the keyboard is skipped.
                manager?.hideSoftInputFromWindow(k.windowToken, 0)
                val query = activity.binding.toolbar.searchInput.getText().toString()
                val i = LoadingDialog(activity)
                // The search job gets the LoadingDialog and the typed query and is launched on the
                // activity's lifecycle scope.
                KotlinHelpers.launch(activity.lifecycleScope, null, SearchJob(i, activity, query, null), 3)
            }
            6->{
                activity.binding.redactBar.enableEdit()
            }
            7->{
                val n = activity.binding.pdfView.readerView
                if(n != null) {
                    val c = n.displayedView
                    if(c is PdfPageView) {
                        val l = c.currentPage
                        val d = c.renderer
                        // changed stays false unless a page loaded and a matching annotation was
                        // found, so a missing page or any exception skips the refresh.
                        var changed = false
                        try {
                            val doc = d.document
                            val a = doc?.loadPage(l) as? PDFPage
                            if(a != null) {
                                var found = true
                                val annotations = a.annotations
                                if(annotations != null) {
                                    // sets flag 2 on one of this author's annotations that do not carry it yet
                                    val h = annotations.filter { it.author == d.annotationAuthor && (it.flags and 2) <= 0 }
                                        .sortedBy { it.modificationDate }
                                        .lastOrNull()
                                    // sortedBy is ascending, so lastOrNull picks the match with
                                    // the latest modification date; example: dates 1, 3, 2 give
                                    // the one dated 3.
                                    if(h != null) {
                                        // Value 2 is the PDF Hidden annotation flag; or-ing keeps
                                        // the other bits, e.g. flags 4 become 6.
                                        h.flags = 2 or h.flags
                                    } else {
                                        found = false
                                    }
                                } else {
                                    found = false
                                }
                                // Button states are recomputed from the page after the change, so
                                // they reflect the flag just set.
                                d.sessionState?.updateButtons(d.hasVisibleAnnotations(a), d.hasHiddenAnnotations(a))
                                // Destroying the page releases the native page object loaded
                                // above.
                                a.destroy()
                                changed = found
                            }
                        } catch(e: Exception) { }
                        if(changed) {
                            c.refresh()
                        }
                    }
                }
            }
            else->{
                val n = activity.binding.pdfView.readerView
                if(n != null) {
                    val c = n.displayedView
                    if(c is PdfPageView) {
                        val l = c.currentPage
                        val d = c.renderer
                        var changed = false
                        try {
                            val doc = d.document
                            val a = doc?.loadPage(l) as? PDFPage
                            if(a != null) {
                                var found = true
                                val annotations = a.annotations
                                if(annotations != null) {
                                    // clears flag 2 on one of this author's annotations that carry it
                                    val h = annotations.filter { it.author == d.annotationAuthor && (it.flags and 2) > 0 }
                                        .sortedBy { it.modificationDate }
                                        .firstOrNull()
                                    // Here firstOrNull takes the match with the earliest
                                    // modification date; example: dates 1, 3, 2 give the one dated
                                    // 1.
                                    if(h != null) {
                                        // Xor flips bit 2, and because only annotations carrying
                                        // it were chosen this clears it, e.g. flags 6 become 4.
                                        h.flags = 2 xor h.flags
                                    } else {
                                        found = false
                                    }
                                } else {
                                    found = false
                                }
                                d.sessionState?.updateButtons(d.hasVisibleAnnotations(a), d.hasHiddenAnnotations(a))
                                a.destroy()
                                changed = found
                            }
                        } catch(e: Exception) { }
                        if(changed) {
                            c.refresh()
                        }
                    }
                }
            }
        }
    }

}
