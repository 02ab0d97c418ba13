package app.docs.fragment

import app.dialog.PasswordDialogFragment
import app.mime.DocumentItem
import app.storage.PdfFile

/**
 * Checks the password typed into [dialog] for the locked [file]: a wrong one keeps the dialog open
 * with its error line; the right one closes it, is kept on the document, and the document goes on
 * to [onOpen]. [kind] is the list that asked (as in the shared callbacks: 1 a type's list, 2 the
 * search page).
 */
class ValidatedTextHandler(
    val checker: PdfFile,
    val dialog: PasswordDialogFragment,
    val file: DocumentItem,
    val onOpen: (Any?) -> Unit,
    val kind: Int,
) : (String) -> Unit {

    override fun invoke(password: String) {
        val authenticated = checker.authenticate(password)
        dialog.onPasswordChecked(authenticated)
        if (authenticated) {
            checker.close()
            file.password = password
            onOpen(file)
        }
    }
}

/** The search page's name for the same password check. */
typealias PasswordCheckCallback = ValidatedTextHandler
