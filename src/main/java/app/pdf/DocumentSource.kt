package app.pdf

import android.content.Context
import android.net.Uri
import com.artifex.mupdf.fitz.Document

/** A PDF to open, from a file path or from a content URI; [document] is null when it can't be read. */
class DocumentSource {
    @JvmField val path: String?
    @JvmField val uri: Uri?
    @JvmField val document: Document?

    constructor(path: String) {
        this.path = path
        this.uri = null
        this.document = try {
            Document.openDocument(path)
        } catch (e: RuntimeException) {
            null
        }
    }

    constructor(context: Context, uri: Uri) {
        this.path = if (uri.scheme == "file") uri.path else null
        this.uri = uri
        this.document = try {
            context.contentResolver.openInputStream(uri)?.use { Document.openDocument(it.readBytes(), "application/pdf") }
        } catch (e: Exception) {
            null
        }
    }
}
