package app.merge

import android.content.Context
import app.mime.DocumentItem
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File

/** The merge and split work of the PDF tools, through pdfbox-android; locked files open with their saved password. */
object PdfPageTools {

    /** Writes the pages of [files], in list order, as one new PDF at [outputPath]; returns its page count. */
    fun merge(context: Context, files: List<DocumentItem>, outputPath: String): Int {
        require(files.isNotEmpty()) { "nothing to merge" }
        PDFBoxResourceLoader.init(context.applicationContext)
        val sources = ArrayList<PDDocument>()
        try {
            PDDocument().use { merged ->
                for (file in files) {
                    val source = PDDocument.load(File(file.path), file.password ?: "")
                    sources.add(source)
                    for (page in source.pages) {
                        merged.importPage(page)
                    }
                }
                save(merged, outputPath)
                return merged.numberOfPages
            }
        } finally {
            sources.forEach { it.close() }
        }
    }

    /** Writes the chosen pages of [file] (0-based, kept in page order) as a new PDF at [outputPath]. */
    fun extract(context: Context, file: DocumentItem, pages: Collection<Int>, outputPath: String): Int {
        require(pages.isNotEmpty()) { "no page chosen" }
        PDFBoxResourceLoader.init(context.applicationContext)
        PDDocument.load(File(file.path), file.password ?: "").use { source ->
            val chosen = pages.toSortedSet()
            require(chosen.first() >= 0 && chosen.last() < source.numberOfPages) { "page out of range" }
            PDDocument().use { out ->
                for (index in chosen) {
                    out.importPage(source.getPage(index))
                }
                save(out, outputPath)
                return out.numberOfPages
            }
        }
    }

    private fun save(document: PDDocument, outputPath: String) {
        val target = File(outputPath)
        target.parentFile?.mkdirs()
        document.save(target)
    }
}
