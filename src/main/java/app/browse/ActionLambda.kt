package app.browse

import app.core.IntentHelper

import app.base.BaseDialog
import app.dialog.ActionDialog
import app.dialog.PasswordDialogFragment
import app.dialog.PasswordDialogFragment2
import app.dialog.PasswordDialogFragment3
import app.docs.fragment.DismissAction
import app.docs.fragment.ValidatedTextHandler
import app.mime.DocumentItem
import app.ui.callbacks.ResultAction
import app.storage.PdfFile
import app.picker.ViewerFragment
import com.rennelio.all.core.AllRenneLio

internal class ActionLambda(
    val fragment: DocumentFragment,
    val file: DocumentItem,
    val dialog: ActionDialog,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        val gag = DocumentFragment.REQUEST_CODE
        when (kind) {
            0 -> {
                val path = file.path
                AllRenneLio.documents.refresh()
                IntentHelper.start(
                    AllRenneLio.documents.buildForPaths(listOf(path)),
                    fragment.requireActivity(),
                    false,
                )
                dialog.dismiss()
            }

            1 -> {
                val dismissCallback = DismissAction(dialog, 3)
                val openAsCallback = ResultAction(8, fragment, dismissCallback)
                val info = DocumentItem.copyOf(file)
                val checker = PdfFile(info.path)
                if (checker.needsPassword() && !checker.authenticate(info.password)) {
                    val pwd = PasswordDialogFragment().apply {
                        text = info.name
                        isSuccess = false
                        onSubmit = ValidatedTextHandler(checker, this, info, openAsCallback, 1)
                        onDismiss = ViewerFragment.DEFAULT_CALLBACK
                    }
                    pwd.show(fragment.parentFragmentManager)
                } else {
                    checker.close()
                    openAsCallback(info)
                }
            }

            else -> {
                val dismissCallback = DismissAction(dialog, 4)
                val checker = PdfFile(file.path)
                val dialog2: BaseDialog<*> =
                    if (checker.needsPassword()) PasswordDialogFragment2().apply {
                        onPasswordSubmit = PermissionCallback(checker, this, fragment, file, dismissCallback, 0)
                    } else PasswordDialogFragment3().apply {
                        onSubmit = PermissionCallback(checker, fragment, file, dismissCallback, this)
                    }
                dialog2.show(fragment.parentFragmentManager)
            }
        }
    }
}
