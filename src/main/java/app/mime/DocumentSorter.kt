package app.mime

import android.text.TextUtils
import com.artifex.mupdf.fitz.Document

class DocumentSorter(
    private val pdfs: ArrayList<DocumentItem>,
    private val wordFiles: ArrayList<DocumentItem>,
    private val sheets: ArrayList<DocumentItem>,
    private val slides: ArrayList<DocumentItem>,
    private val textFiles: ArrayList<DocumentItem>,
    private val otherFiles: ArrayList<DocumentItem>,
    private val allFiles: ArrayList<DocumentItem>
) : (DocumentItem) -> Unit {
    override fun invoke(f: DocumentItem) {
        when (MimeTypes.getFileType(f.mimeType)) {
            1 -> {
                val path = f.path
                var locked = false
                if (!TextUtils.isEmpty(path)) {
                    var document: Document? = null
                    try {
                        document = Document.openDocument(path)
                    } catch (e: Exception) {
                    }
                    if (document != null) {
                        locked = document.needsPassword()
                    }
                    document?.destroy()
                }
                f.needsPassword = locked
                pdfs.add(f)
            }
            2 -> wordFiles.add(f)
            3 -> sheets.add(f)
            4 -> slides.add(f)
            5 -> textFiles.add(f)
            6 -> otherFiles.add(f)
        }
        allFiles.add(f)
    }

    constructor(
        pdfs: MutableList<DocumentItem>,
        wordFiles: MutableList<DocumentItem>,
        sheets: MutableList<DocumentItem>,
        slides: MutableList<DocumentItem>,
        textFiles: MutableList<DocumentItem>,
        otherFiles: MutableList<DocumentItem>,
        allFiles: MutableList<DocumentItem>
    ) : this(
        pdfs as ArrayList<DocumentItem>, wordFiles as ArrayList<DocumentItem>, sheets as ArrayList<DocumentItem>,
        slides as ArrayList<DocumentItem>, textFiles as ArrayList<DocumentItem>, otherFiles as ArrayList<DocumentItem>,
        allFiles as ArrayList<DocumentItem>
    )
}
