package app.storage

import androidx.fragment.app.FragmentActivity
import app.dialog.LoadingDialog
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.strings.StringDecoder

class PdfFile(val path: String) {

    private val document: PDFDocument?
    private val tag = StringDecoder.decode("")
    private val scope = lazy { CoroutineScope(Dispatchers.IO) }

    init {
        document = try {
            Document.openDocument(path) as PDFDocument
        } catch (e: Exception) {
            e.printStackTrace()
            // Message is computed but not reported anywhere
            StringDecoder.decode("")
            e.message
            null
        }
    }

    fun authenticate(password: String?): Boolean {
        return document != null && document.authenticatePassword(password)
    }

    fun close() {
        document?.destroy()
    }

    fun needsPassword(): Boolean {
        return document != null && document.needsPassword()
    }

    /** Whether the file is locked with a password. */
    fun isEncrypted(): Boolean = needsPassword()

    /** Whether [password] opens the file (an unlocked file opens with any). */
    fun canOpen(password: String?): Boolean = !needsPassword() || authenticate(password)

    fun prepareDocument(
        hostActivity: FragmentActivity,
        password: String?,
        callback: (Boolean) -> Unit
    ) {
        val dialog = LoadingDialog(hostActivity)
        dialog.show()
        val resultCallback = ResultCallback(
            dialog,
            callback,
            0
        )
        if (document == null) {
            resultCallback(false)
        } else if (!needsPassword()) {
            scope.value.launch(
                block = PasswordCheckCoroutine(this, password, resultCallback)
            )
            return
        } else {
            StringDecoder.decode("")
            resultCallback(false)
            return
        }
    }

    fun unlockDocument(
        hostActivity: FragmentActivity,
        password: String?,
        oldPassword: String?,
        callback: (Boolean) -> Unit
    ) {
        val dialog = LoadingDialog(hostActivity)
        dialog.show()
        val resultCallback = ResultCallback(
            dialog,
            callback,
            1
        )
        if (document == null) {
            resultCallback(false)
        } else if (needsPassword()) {
            scope.value.launch(
                block = AuthenticateCoroutine(this, password, resultCallback, oldPassword)
            )
            return
        } else {
            StringDecoder.decode("")
            resultCallback(false)
            return
        }
    }
}
