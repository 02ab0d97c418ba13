package document

import app.mime.DocumentItem

/** How a document row shows: plain, or with a selection box. */
enum class DocumentMode {
    NORMAL,
    SELECT,
}

/** The same document, shown in [documentMode] (a selection box when SELECT). */
fun DocumentItem.copy(documentMode: DocumentMode): DocumentItem =
    DocumentItem.copyOf(this).also { it.selected = documentMode == DocumentMode.SELECT }
