package com.rennelio.all.ui.func.pdf.merge.merging

import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.core.IntentHelper
import app.files.util.AppHelpers
import app.language.ui.AdEventHandler
import app.merge.PdfPageTools
import app.mime.DocumentItem
import app.pdf.viewer.PdfViewModel
import app.router.ScreenRouter
import app.strings.StringDecoder
import base.BaseActivity
import com.rennelio.all.R
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Merge, step 4: writes the files, in the preview's order, as one PDF at the chosen path, then
 * goes through the place's full-screen ad (AdEventHandler kind 2) and opens the new file in the viewer.
 */
class PDFCombineAct : BaseActivity<ViewBinding>() {
    var result: DocumentItem? = null

    override fun inflateBinding(): ViewBinding {
        val root = ProgressBar(this).apply { isIndeterminate = true }
        return ViewBinding { root }
    }

    override fun initData() {
        val files = (intent.getSerializableExtra(EXTRA_FILES) as? List<*>)?.filterIsInstance<DocumentItem>().orEmpty()
        val outputPath = intent.getStringExtra(EXTRA_OUTPUT)
        if (files.size < 2 || outputPath.isNullOrEmpty()) {
            AppHelpers.showToast(R.string.pdf_merge_failed)
            return finish()
        }
        lifecycleScope.launch {
            result = withContext(Dispatchers.IO) { runCatching { merge(files, outputPath) }.getOrNull() }
            if (result == null) {
                AppHelpers.showToast(R.string.pdf_merge_failed)
                finish()
            } else {
                ScreenRouter.instance.launch(this@PDFCombineAct, StringDecoder.decode(""), AdEventHandler(this@PDFCombineAct, 2))
            }
        }
    }

    /** Writes [files] as one PDF at [outputPath]; the new document. */
    fun merge(files: List<DocumentItem>, outputPath: String): DocumentItem {
        val count = PdfPageTools.merge(this, files, outputPath)
        val out = File(outputPath)
        return DocumentItem(0, out.name, out.path, out.lastModified(), out.length(), files.first().mimeType, false).also {
            it.pageCount = count
        }
    }

    companion object {
        /** The extra holding the files to merge, in order (an ArrayList of DocumentItem). */
        @JvmField
        val EXTRA_FILES: String = StringDecoder.decode("")

        /** The extra holding the merged file's path. */
        @JvmField
        val EXTRA_OUTPUT: String = StringDecoder.decode("")

        /** Opens the merged file in the PDF viewer and closes this screen; once only (the ad may call it twice). */
        @JvmStatic
        fun launchViewer(act: PDFCombineAct) {
            val document = act.result ?: return
            if (act.isFinishing) return
            val intent = IntentHelper.intentFor(PDFViewerAct::class.java)
            IntentHelper.putExtras(intent, PdfViewModel.EXTRA_DOCUMENT to document)
            IntentHelper.start(intent, act, true)
        }
    }
}
