package app.pdf

import android.graphics.Bitmap


import app.files.util.AppHelpers

import app.storage.PreferenceStore
import app.storage.FileUtils

import app.mime.DocumentItem

import app.pdf.annotation.AnnotationSpec

import app.strings.StringDecoder

import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.PDFDocument
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.Page
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Quad
import com.artifex.mupdf.fitz.RectI
import com.artifex.mupdf.fitz.android.AndroidDrawDevice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfDocumentView {

    var document: PDFDocument? = null
    var page: Page? = null
    @JvmField var pageCount = 0
    @JvmField var pageWidth = 0f
    @JvmField var pageHeight = 0f
    var layoutName = StringDecoder.decode("")
    var searchText: String? = null
    var fileName: String? = null
    var sessionState: AnnotationListener? = null

    @Synchronized
    fun loadPage(index: Int) {
        val pageIndex = maxOf(0, minOf(index, pageCount - 1))
        page?.destroy()
        page = document?.loadPage(pageIndex)
        pageWidth = page?.getBounds()?.let { it.x1 - it.x0 } ?: 0f
        pageHeight = page?.getBounds()?.let { it.y1 - it.y0 } ?: 0f
    }

    @Synchronized
    fun renderPageToBitmap(
        target: Bitmap,
        pageIndex: Int,
        outWidth: Int,
        outHeight: Int,
        patchX: Int,
        patchY: Int,
    ) {
        loadPage(pageIndex)
        val p = page ?: return
        val matrix = Matrix(2.2222223f, 2.2222223f)
        val bounds = p.getBounds().transform(matrix)
        val bbox = RectI(bounds)
        val scaleX = outWidth.toFloat() / (bbox.x1 - bbox.x0)
        val scaleY = outHeight.toFloat() / (bbox.y1 - bbox.y0)
        matrix.scale(scaleX, scaleY)
        val dev = AndroidDrawDevice(target, patchX, patchY, false)
        try {
            p.runPageAnnots(dev, matrix, null)
            p.runPageWidgets(dev, matrix, null)
            dev.close()
        } finally {
            dev.destroy()
        }
    }

    @Synchronized
    fun renderPageContents(
        target: Bitmap,
        pageIndex: Int,
        outWidth: Int,
        outHeight: Int,
        patchX: Int,
        patchY: Int,
    ) {
        loadPage(pageIndex)
        val p = page ?: return
        val matrix = Matrix(2.2222223f, 2.2222223f)
        val bounds = p.getBounds().transform(matrix)
        val bbox = RectI(bounds)
        val scaleX = outWidth.toFloat() / (bbox.x1 - bbox.x0)
        val scaleY = outHeight.toFloat() / (bbox.y1 - bbox.y0)
        matrix.scale(scaleX, scaleY)
        val dev = AndroidDrawDevice(target, patchX, patchY)
        try {
            p.runPageContents(dev, matrix, null)
            dev.close()
        } finally {
            dev.destroy()
        }
    }

    @Synchronized
    fun renderPageBasic(
        target: Bitmap,
        pageIndex: Int,
        outWidth: Int,
        outHeight: Int,
    ) {
        loadPage(pageIndex)
        val p = page ?: return
        val matrix = Matrix(2.2222223f, 2.2222223f)
        val bounds = p.getBounds().transform(matrix)
        val bbox = RectI(bounds)
        val scaleX = outWidth.toFloat() / (bbox.x1 - bbox.x0)
        val scaleY = outHeight.toFloat() / (bbox.y1 - bbox.y0)
        matrix.scale(scaleX, scaleY)
        val dev = AndroidDrawDevice(target, 0, 0)
        try {
            p.run(dev, matrix, null)
            dev.close()
        } finally {
            dev.destroy()
        }
    }

    fun drawPage(target: Bitmap, pageIndex: Int, outWidth: Int, outHeight: Int, patchX: Int, patchY: Int) =
        renderPageContents(target, pageIndex, outWidth, outHeight, patchX, patchY)

    fun drawOverlay(target: Bitmap, pageIndex: Int, outWidth: Int, outHeight: Int, patchX: Int, patchY: Int) =
        renderPageToBitmap(target, pageIndex, outWidth, outHeight, patchX, patchY)

    @Synchronized
    fun renderPageRegion(target: Bitmap, pageIndex: Int, outWidth: Int, outHeight: Int, patchX: Int, patchY: Int) {
        renderPageContents(target, pageIndex, outWidth, outHeight, patchX, patchY)
        renderPageToBitmap(target, pageIndex, outWidth, outHeight, patchX, patchY)
    }

    fun hasAnnotationsOnPage(pageIndex: Int): Boolean {
        val p = document?.loadPage(pageIndex) as? PDFPage ?: return false
        return try {
            hasVisibleAnnotations(p)
        } finally {
            p.destroy()
        }
    }

    fun hasHiddenAnnotationsOnPage(pageIndex: Int): Boolean {
        val p = document?.loadPage(pageIndex) as? PDFPage ?: return false
        return try {
            hasHiddenAnnotations(p)
        } finally {
            p.destroy()
        }
    }

    fun hasChangesOnPage(pageIndex: Int): Boolean = hasAnnotationsOnPage(pageIndex)

    fun hasVisibleAnnotations(p: PDFPage): Boolean {
        val annots = p.getAnnotations()
            ?.filter { it.getAuthor() == annotationAuthor && (it.getFlags() and 2) <= 0 } ?: return false
        return annots.isNotEmpty()
    }

    fun hasHiddenAnnotations(p: PDFPage): Boolean {
        val annots = p.getAnnotations()
            ?.filter { it.getAuthor() == annotationAuthor && (it.getFlags() and 2) > 0 } ?: return false
        return annots.isNotEmpty()
    }

    fun addHighlightAnnotation(
        p: PDFPage,
        by: AnnotationSpec,
    ) {
        val it = p.createAnnotation(by.type())
        it.setBorder(by.borderWidth())
        it.setColor(by.color())
        it.setQuadPoints(by.values() as Array<Quad?>)
        it.setAuthor(annotationAuthor)
        it.update()
    }

    fun addInkAnnotations(
        p: PDFPage,
        by: AnnotationSpec,
    ) {
        (by.values() as Array<Array<Point?>>).forEach { path ->
            val it = p.createAnnotation(by.type())
            it.setColor(by.color())
            it.setBorder(if (path.size == 1) by.borderWidth() * 2 else by.borderWidth())
            it.setAuthor(annotationAuthor)
            it.addInkList(path)
            it.update()
        }
    }

    // belge açmak için
    suspend fun openDocument(path: String): DocumentItem? {
        return try {
            clearOwnAnnotations(path, normalize = false)
            AppHelpers.fileFromPath(path)
        } catch (e: Exception) {
            null
        }.also { item ->
            PreferenceStore.instance.putFlag(StringDecoder.decode(""), true, item)
        }
    }

    suspend fun runInBackground(
        source: DocumentSource,
        layout: String?,
        search: String?,
    ): PdfDocumentView? {
        return withContext(Dispatchers.IO) {
            BackgroundBlock(this@PdfDocumentView, search, source, layout)
        }
    }

    suspend fun clearOwnAnnotations(
        filePath: String?,
        normalize: Boolean,
    ) {
        if (filePath.isNullOrBlank()) return
        if (document != null) {
            // Kendi eklediğimiz notların yazar bilgisini temizle
            for (pageIndex in 0..<pageCount) {
                var p: PDFPage? = null
                try {
                    p = document?.loadPage(pageIndex) as? PDFPage
                    p?.getAnnotations()?.let { annotations ->
                        annotations.forEach { annotation ->
                            if (annotation.getAuthor() == annotationAuthor) {
                                annotation.setAuthor("")
                                annotation.update()
                            }
                        }
                    }
                } catch (_: Exception) {
                } finally {
                    p?.destroy()
                }
            }
            document?.save(filePath, "")
            FileUtils.scanFiles(arrayOf(filePath))
            if (normalize) {
                runSaveTask(filePath)
            }
        }
    }

    suspend fun runSaveTask(stringExtra: String) {
        val source = DocumentSource(stringExtra)
        runInBackground(source, layoutName, searchText)
    }

    val annotationAuthor = StringDecoder.decode("")
}
