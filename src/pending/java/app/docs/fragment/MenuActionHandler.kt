/*
 * Runs one of three menu actions on a document, picked by variant. Variant 0 shares the item's
 * path and closes the menu dialog. Variant 1 opens a copy of the item through a DocumentCallback,
 * asking for a password first only if the saved one fails. Any other value opens a password dialog
 * whose type and handler depend on whether the PDF is encrypted.
 */
package app.docs.fragment

import app.core.IntentHelper

import app.actions.DocumentCallback
import app.base.BaseDialog
import app.common.CommonUtils
import app.defaults.DefaultCallbacks
import app.dialog.ActionDialog
import app.dialog.PasswordDialogFragment
import app.dialog.PasswordDialogFragment2
import app.dialog.PasswordDialogFragment3
import app.main.actions.MainViewModel
import app.mime.DocumentItem
import app.storage.PdfFile

class MenuActionHandler(
    val fragment: BaseSelectFragment,
    val item: DocumentItem,
    val dialog: ActionDialog,
    val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                val path = item.path
                fragment.getViewModel()
                MainViewModel.getInstance().resetState()
                fragment.getViewModel()
                // The share request is built from a one-element list that holds only this item's
                // path.
                val list = CommonUtils.listOfOne(path)
                IntentHelper.start(MainViewModel.getInstance().buildShareRequest(list), fragment.requireActivity(), false)
                dialog.dismiss()
            }
            1 -> {
                val dismiss = DismissAction(dialog, 0)
                val callback = DocumentCallback(5, fragment, dismiss)
                // The rest of this branch passes copy, not item, to the PDF, the dialog and the
                // callback.
                val copy = DocumentItem.copyOf(item)
                val pdf = PdfFile(copy.path)
                // Because of the short-circuit, an unencrypted file never has its saved password
                // checked and goes straight to the else branch.
                if (pdf.isEncrypted() && !pdf.checkPassword(copy.savedPassword)) {
                    val passwordDialog = PasswordDialogFragment()
                    passwordDialog.title = copy.name
                    // With cancel disabled and onCancel set to NONE, the dialog's handler is the
                    // only way on to the callback.
                    passwordDialog.allowCancel = false
                    passwordDialog.onConfirm = UnlockHandler(pdf, passwordDialog, copy, callback, 0)
                    passwordDialog.onCancel = DefaultCallbacks.NONE
                    passwordDialog.show(fragment.parentFragmentManager)
                } else {
                    // The file is prepared before callback receives copy.
                    pdf.prepare()
                    callback.invoke(copy)
                }
            }
            else -> {
                // This branch builds its DismissAction with variant 1, while branch 1 uses 0.
                val dismiss = DismissAction(dialog, 1)
                val pdf = PdfFile(item.path)
                val shown: BaseDialog<*>
                // Both dialog types get the same dismiss action, but a different handler.
                if (pdf.isEncrypted()) {
                    val lockedDialog = PasswordDialogFragment2()
                    shown = lockedDialog
                    lockedDialog.onPasswordSubmit = LockedFileHandler(pdf, lockedDialog, fragment, item, dismiss)
                } else {
                    val unlockedDialog = PasswordDialogFragment3()
                    shown = unlockedDialog
                    unlockedDialog.onSubmit = UnlockedFileHandler(pdf, fragment, item, dismiss, unlockedDialog)
                }
                // Typing shown as BaseDialog<*> lets a single show call cover both dialog classes.
                shown.show(fragment.parentFragmentManager)
            }
        }
    }
}
