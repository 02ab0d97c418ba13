/*
 * Runs one of two follow-up actions from the document actions dialog, chosen by the type given at
 * construction. Type 0 resets the shared selection and opens the multi-select options screen with
 * the document's path. Any other type opens the separate-preview screen with the document item
 * itself. Both branches log an event, start the screen and then dismiss the dialog; with a null
 * document nothing happens and the dialog stays open.
 */
package app.pdf.viewer

import com.rennelio.all.ui.func.pdf.split.PDFSeparatePreviewAct
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import com.rennelio.all.ui.select.multiselect.MultiSelectOptionsAct
import app.selection.SelectionManager
import app.dialog.DocumentActionsDialog as PrintDialogCallback
import app.core.IntentHelper
import app.mime.DocumentItem as DocumentInfo
import app.strings.StringDecoder as StringCipher
import java.util.Collections as KotlinHelpers

class PdfMenuAction(
    private val info: DocumentInfo?,
    private val activity: PDFViewerAct,
    private val dialog: PrintDialogCallback,
    private val type: Int
): () -> Unit {

    override fun invoke() {
        val w = dialog
        val v: PDFViewerAct = activity
        val u: DocumentInfo? = info
        when(type) {
            0 -> {
                if(u != null) {
                    PdfViewModel.logEvent(StringCipher.decode(""), StringCipher.decode(""))
                    val t = u.path
                    v.viewModel
                    SelectionManager.getInstance().reset()
                    v.viewModel
                    // singletonList gives an immutable one-element list, so the options screen
                    // receives exactly this document's path.
                    val j = KotlinHelpers.singletonList(t)
                    val intent = IntentHelper.intentFor(MultiSelectOptionsAct::class.java)
                    IntentHelper.putExtras(intent, Pair(StringCipher.decode(""), false))
                    IntentHelper.putExtras(intent, Pair(StringCipher.decode(""), j))
                    IntentHelper.start(intent, v, false)
                    w.dismiss()
                }
            }
            else -> {
                if(u != null) {
                    PdfViewModel.logEvent(StringCipher.decode(""), StringCipher.decode(""))
                    v.viewModel
                    val intent = IntentHelper.intentFor(PDFSeparatePreviewAct::class.java)
                    // The whole document item goes in as the extra, while type 0 passes only its
                    // path.
                    IntentHelper.putExtras(intent, Pair(PdfViewModel.EXTRA_DOCUMENT, u))
                    IntentHelper.start(intent, v, false)
                    w.dismiss()
                }
            }
        }
    }
}
