package app.browse

import androidx.fragment.app.Fragment
import base.DialogContent
import app.dialog.PasswordDialogFragment2
import app.dialog.PasswordDialogFragment3
import app.docs.fragment.DismissAction
import app.picker.ViewerFragment as DocumentListFragment
import app.mime.DocumentItem
import app.storage.PdfFile

// For kind 3 the roles are swapped: [second] holds the fragment and [first] the dialog.
internal class PermissionCallback : Function1<String?, Unit> {

    val kind: Int
    val checker: PdfFile
    val first: Fragment
    val file: DocumentItem
    val onDone: () -> Unit
    val second: Fragment

    constructor(
        checker: PdfFile,
        fragment: DocumentFragment,
        file: DocumentItem,
        onDone: DismissAction,
        dialog: PasswordDialogFragment3,
    ) {
        kind = 1
        this.checker = checker
        first = fragment
        this.file = file
        this.onDone = onDone
        second = dialog
    }

    constructor(
        checker: PdfFile,
        dialog: PasswordDialogFragment2,
        fragment: DialogContent<*>,
        file: DocumentItem,
        onDone: DismissAction,
        kind: Int,
    ) {
        this.kind = kind
        this.checker = checker
        second = dialog
        first = fragment
        this.file = file
        this.onDone = onDone
    }

    constructor(
        checker: PdfFile,
        fragment: DocumentListFragment,
        file: DocumentItem,
        onDone: DismissAction,
        dialog: PasswordDialogFragment3,
    ) {
        kind = 3
        this.checker = checker
        second = fragment
        this.file = file
        this.onDone = onDone
        first = dialog
    }

    override fun invoke(password: String?) {
        when (kind) {
            0 -> {
                val authenticated = checker.authenticate(password)
                val dialog = second as PasswordDialogFragment2
                dialog.onSubmitted(authenticated)
                if (authenticated) {
                    val activity = (first as DocumentFragment).requireActivity()
                    checker.unlockDocument(
                        activity,
                        password,
                        checker.path,
                        ResultCallback(file, checker, onDone, dialog, 0),
                    )
                }
            }

            1 -> if (password != null) {
                val fragment: Fragment = first as DocumentFragment
                checker.prepareDocument(
                    fragment.requireActivity(),
                    password,
                    DocumentSelected(file, checker, onDone, second as PasswordDialogFragment3, 0),
                )
            }

            2 -> {
                val authenticated = checker.authenticate(password)
                val dialog = second as PasswordDialogFragment2
                dialog.onSubmitted(authenticated)
                if (authenticated) {
                    val activity = (first as DocumentListFragment).requireActivity()
                    checker.unlockDocument(
                        activity,
                        password,
                        checker.path,
                        ResultCallback(file, checker, onDone, dialog, 1),
                    )
                }
            }

            else -> if (password != null) {
                val fragment: Fragment = second as DocumentListFragment
                checker.prepareDocument(
                    fragment.requireActivity(),
                    password,
                    DocumentSelected(file, checker, onDone, first as PasswordDialogFragment3, 1),
                )
            }
        }
    }
}
