package app.browse

import app.dialog.PasswordDialogFragment3
import app.files.util.AppHelpers
import app.mime.DocumentItem
import app.storage.PdfFile
import com.rennelio.all.R
import com.rennelio.all.core.AllRenneLio

/**
 * Hears whether locking [file] with a password worked: the listed document shows as locked and the
 * lists are published again, or the failure is told; then the menu ([callback]) and [dialog] close.
 * [kind] is the list that asked (0 a type's list, 1 the search page).
 */
internal class DocumentSelected(
    val file: DocumentItem,
    val checker: PdfFile,
    val callback: () -> Unit,
    val dialog: PasswordDialogFragment3,
    val kind: Int,
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        if (success) {
            file.locked = true
            AppHelpers.showToast(R.string.msg_pdf_locked)
            AllRenneLio.documents.refresh()
        } else {
            AppHelpers.showToast(R.string.msg_something_went_wrong)
        }
        checker.close()
        callback()
        dialog.dismiss()
    }
}
