package app.browse

import app.dialog.PasswordDialogFragment2
import app.files.util.AppHelpers
import app.mime.DocumentItem
import app.storage.PdfFile
import com.rennelio.all.R
import com.rennelio.all.core.AllRenneLio

internal class ResultCallback(
    val file: DocumentItem,
    val checker: PdfFile,
    val callback: () -> Unit,
    val dialog: PasswordDialogFragment2,
    val kind: Int,
) : Function1<Boolean, Unit> {

    override fun invoke(success: Boolean) {
        when (kind) {
            0 -> {
                if (success) {
                    file.locked = false
                    file.password = ""
                    AppHelpers.showToast(R.string.msg_pdf_unlocked)
                    AllRenneLio.documents.refresh()
                } else {
                    AppHelpers.showToast(R.string.msg_something_went_wrong)
                }
                checker.close()
                callback()
                dialog.dismiss()
            }

            else -> {
                if (success) {
                    file.locked = false
                    file.password = ""
                    AppHelpers.showToast(R.string.msg_pdf_unlocked)
                    AllRenneLio.documents.refresh()
                } else {
                    AppHelpers.showToast(R.string.msg_something_went_wrong)
                }
                checker.close()
                callback()
                dialog.dismiss()
            }
        }
    }
}
