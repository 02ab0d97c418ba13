package app.storage

import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unlocks [file]: with the right [password], saves the PDF decrypted to [outputPath] (the file
 * itself when null), so that it opens without a password. Hands true to [callback] on the main
 * thread when done, false for a wrong password or a file that could not be saved.
 */
class AuthenticateCoroutine(
    private val file: PdfFile,
    private val password: String?,
    private val callback: (Boolean) -> Unit,
    private val outputPath: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val unlocked = try {
            val document = Document.openDocument(file.path) as PDFDocument
            try {
                document.authenticatePassword(password) && run {
                    document.save(outputPath ?: file.path, "decrypt")
                    true
                }
            } finally {
                document.destroy()
            }
        } catch (e: RuntimeException) {
            false
        }
        withContext(Dispatchers.Main) { callback(unlocked) }
    }
}
