package document.load

import app.mime.DocumentItem
import app.pdf.BackgroundBlock
import app.pdf.DocumentSource
import app.pdf.PdfDocumentView
import mode.PdfMode

/** Opens the first of [documents] into this view, as [mode] says; the view stays empty when there is none. */
fun PdfDocumentView.load(documents: List<DocumentItem>?, mode: PdfMode): PdfDocumentView {
    val document = documents?.firstOrNull() ?: return this
    when (mode) {
        PdfMode.DEFAULT -> BackgroundBlock(this, null, DocumentSource(document.path), layoutName)
    }
    return this
}

/** Saves the open PDF to [path] and returns it as a document; null when no path is given. */
suspend fun PdfDocumentView.openDocument(path: String?): DocumentItem? = path?.let { openDocument(it) }
