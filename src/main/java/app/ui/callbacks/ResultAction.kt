/*
 * Routes one result value to an action chosen by `kind`. Kinds 4, 7 and 9 treat the value as a
 * confirmation and delete the items held in `argument`. Kinds 5, 8 and 10 treat it as a document
 * to open. Kind 6 treats it as a file name for a PDF merge. `receiver` and `argument` are untyped
 * and cast per kind, so each kind needs the matching objects at construction or a
 * ClassCastException follows; invoke does nothing for any other kind.
 */
package app.ui.callbacks

import com.rennelio.all.ui.func.pdf.merge.merging.PDFCombineAct
import com.rennelio.all.ui.func.pdf.merge.preview.PDFCombinePreviewAct
import app.browse.DocumentFragment
import app.dialog.InputDialogFragment
import app.docs.fragment.BaseSelectFragment
import app.mime.DocumentItem
import app.picker.ViewerFragment
import androidx.fragment.app.Fragment
import app.strings.StringDecoder
import app.support.Analytics
import java.io.File
import app.core.IntentHelper

/**
 * Shared single-argument callback; [kind] selects which of the bundled actions runs.
 */
class ResultAction(val kind: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Unit {

    fun openDocument(item: DocumentItem) {
        // Kind 5 first clears the DocumentFragment's selection. Every kind then opens the item in
        // the fragment's activity and runs `argument` as a no-argument function afterwards.
        when (kind) {
            5 -> {
                val fragment = receiver as DocumentFragment
                fragment.resetSelection()
                IntentHelper.start(Analytics.documentManager().openIntent(item), fragment.requireActivity(), false)
                (argument as Function0<*>).invoke()
            }
            8 -> {
                IntentHelper.start(Analytics.documentManager().openIntent(item), (receiver as Fragment).requireActivity(), false)
                (argument as Function0<*>).invoke()
            }
            else -> {
                IntentHelper.start(Analytics.documentManager().openIntent(item), (receiver as Fragment).requireActivity(), false)
                (argument as Function0<*>).invoke()
            }
        }
    }

    fun onConfirm(confirmed: Boolean) {
        when (kind) {
            // Kinds 4, 7 and 9 differ only in where the category index comes from: the fragment's
            // file type, its tab index, or the viewer's tab state. A false value does nothing, and
            // every deletion is followed by a refresh.
            4 -> if (confirmed) {
                Analytics.documentManager().removeItems((receiver as BaseSelectFragment).attr.fileType, argument as List<*>)
                Analytics.documentManager().refresh()
            }
            7 -> if (confirmed) {
                val manager = Analytics.documentManager()
                val fragment = receiver as DocumentFragment
                manager.removeItems(fragment.state.tabIndex, argument as List<*>)
                Analytics.documentManager().refresh()
            }
            // The search page's documents sent to the trash bin (ListDispatchJob).
            9 -> if (confirmed) {
                Analytics.documentManager().removeItems((receiver as ViewerFragment).tabState().index, argument as List<*>)
                Analytics.documentManager().refresh()
            }
            else -> {
                // invoke never routes to this branch. It clears the selection and removes the
                // items under index 0 without reading `confirmed`.
                val manager = Analytics.documentManager()
                BaseSelectFragment.clearSelection(receiver as BaseSelectFragment)
                manager.removeItems(0, argument as List<*>)
                Analytics.documentManager().refresh()
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            4 -> onConfirm(value as Boolean)
            5 -> openDocument(value as DocumentItem)
            6 -> {
                val name = value as String
                // The decoded suffix is appended before the path is resolved, so the existence
                // check and the merge both use the same output path.
                val outputPath = Analytics.documentPath(name + StringDecoder.decode(""))
                val exists = File(outputPath).exists()
                // If a file already exists, the dialog stays open with an error so another name
                // can be entered. Otherwise the merge screen is started with the view model's
                // items and the path, and only then is the dialog dismissed.
                if (exists) {
                    (receiver as InputDialogFragment).showError((argument as PDFCombinePreviewAct).getString(2131886685))
                } else {
                    val act = argument as PDFCombinePreviewAct
                    val model = act.getViewModel()
                    val intent = IntentHelper.intentFor(PDFCombineAct::class.java)
                    IntentHelper.putExtras(intent, arrayOf(Pair(StringDecoder.decode(""), model.items)))
                    IntentHelper.putExtras(intent, arrayOf(Pair(StringDecoder.decode(""), outputPath)))
                    IntentHelper.start(intent, act, false)
                    (receiver as InputDialogFragment).dismiss()
                }
            }
            7 -> onConfirm(value as Boolean)
            8 -> openDocument(value as DocumentItem)
            9 -> onConfirm(value as Boolean)
            10 -> openDocument(value as DocumentItem)
        }
    }
}
