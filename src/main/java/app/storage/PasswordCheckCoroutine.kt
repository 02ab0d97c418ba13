package app.storage

import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Locks [file] with [password]: saves the PDF over itself encrypted, so that opening it needs the
 * password. Hands true to [callback] on the main thread when done, false when the file could not
 * be locked or the password is empty.
 */
class PasswordCheckCoroutine(
    private val file: PdfFile,
    private val password: String?,
    private val callback: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val locked = !password.isNullOrEmpty() && try {
            val document = Document.openDocument(file.path) as PDFDocument
            try {
                document.save(file.path, "encrypt=aes-256,user-password=$password,owner-password=$password")
            } finally {
                document.destroy()
            }
            true
        } catch (e: RuntimeException) {
            false
        }
        withContext(Dispatchers.Main) { callback(locked) }
    }
}
