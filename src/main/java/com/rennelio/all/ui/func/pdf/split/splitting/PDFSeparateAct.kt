/*
 * Takes the source document and page list from the intent, then writes those pages with
 * PdfPageTools.extract into a new file beside the source, on the IO dispatcher. It builds a
 * DocumentItem for that file. Back on the main thread, a failure shows a toast and closes the
 * screen. On success the item is stored in result before openViewer runs, because openViewer does
 * nothing while result is null.
 */
package com.rennelio.all.ui.func.pdf.split.splitting

import android.view.Gravity
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.core.IntentHelper
import app.files.util.AppHelpers
import app.merge.PdfPageTools
import app.mime.DocumentItem
import app.pdf.viewer.PdfViewModel
import base.BaseActivity
import com.rennelio.all.R
import com.rennelio.all.ui.func.pdf.split.PDFSeparatePreviewAct
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** Split, step 2: writes the chosen pages as a new PDF next to the source, then opens it in the viewer. */
class PDFSeparateAct : BaseActivity<ViewBinding>() {
    var result: DocumentItem? = null

    override fun inflateBinding(): ViewBinding {
        val root = ProgressBar(this).apply { isIndeterminate = true }
        return ViewBinding { root }
    }

    override fun initData() {
        val item = intent.getParcelableExtra<DocumentItem>(PDFSeparatePreviewAct.EXTRA_DOCUMENT) ?: return finish()
        // A missing pages extra becomes an empty list, which is still passed to extract.
        val pages = intent.getIntArrayExtra(EXTRA_PAGES)?.toList().orEmpty()
        lifecycleScope.launch {
            // runCatching turns any exception thrown by split into a null result, which takes the
            // failure branch.
            result = withContext(Dispatchers.IO) { runCatching { split(item, pages) }.getOrNull() }
            if (result == null) {
                AppHelpers.showToast(R.string.pdf_split_failed)
                finish()
            } else {
                openViewer(this@PDFSeparateAct)
            }
        }
    }

    /** Writes [pages] (0-based) of [item] as `<name>_split_<time>.pdf` beside it; the new document. */
    fun split(item: DocumentItem, pages: List<Int>): DocumentItem {
        val source = File(item.path)
        // nameWithoutExtension drops only the last extension, so "/docs/a.b.pdf" becomes
        // "/docs/a.b_split_<millis>.pdf". The millisecond stamp keeps repeated splits of one file
        // apart.
        val out = File(source.parentFile, source.nameWithoutExtension + "_split_" + System.currentTimeMillis() + ".pdf")
        // extract's return value becomes the new item's page count.
        val count = PdfPageTools.extract(this, item, pages, out.path)
        // lastModified and length are read only after extract has written the file, so they
        // describe the finished output.
        return DocumentItem(0, out.name, out.path, out.lastModified(), out.length(), item.mimeType, false).also {
            it.pageCount = count
        }
    }

    companion object {
        const val EXTRA_PAGES = "pdf_split_pages"

        @JvmStatic
        fun openViewer(act: PDFSeparateAct) {
            // With no result there is nothing to open, so the call returns without starting the
            // viewer.
            val document = act.result ?: return
            val intent = IntentHelper.intentFor(PDFViewerAct::class.java)
            IntentHelper.putExtras(intent, PdfViewModel.EXTRA_DOCUMENT to document)
            IntentHelper.start(intent, act, true)
        }
    }
}
