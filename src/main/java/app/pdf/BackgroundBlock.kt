package app.pdf

import com.artifex.mupdf.fitz.PDFDocument

/** Opens [source] into [view] with [password]; null when it is no PDF or the password is refused. */
fun BackgroundBlock(view: PdfDocumentView, password: String?, source: DocumentSource, layout: String?): PdfDocumentView? {
    val doc = source.document as? PDFDocument ?: return null
    if (doc.needsPassword() && !doc.authenticatePassword(password)) {
        return null
    }
    synchronized(view) {
        view.page?.destroy()
        view.page = null
        if (view.document !== doc) {
            view.document?.destroy()
        }
        view.document = doc
        view.pageCount = doc.countPages()
        view.layoutName = layout ?: view.layoutName
        view.searchText = password
        source.path?.let { view.fileName = it }
        view.loadPage(0)
    }
    return view
}
