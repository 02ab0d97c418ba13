package com.rennelio.all.ui.select.multiselect

import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.core.IntentHelper
import app.files.util.AppHelpers
import app.merge.PdfPageTools
import app.mime.DocumentItem
import app.pdf.viewer.PdfViewModel
import app.select.SelectViewModel
import base.BaseActivity
import com.rennelio.all.R
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import select.SelectOption
import java.io.File

/** Merge, step 2: writes the ticked PDFs, in the order they were listed, as one new PDF, then opens it in the viewer. */
class MultiSelectPickerAct : BaseActivity<ViewBinding>() {
    var result: DocumentItem? = null

    override fun inflateBinding(): ViewBinding {
        val root = ProgressBar(this).apply { isIndeterminate = true }
        return ViewBinding { root }
    }

    override fun initData() {
        val options = (intent.getSerializableExtra(SelectViewModel.KEY_SELECTED_DATA) as? List<*>)
            ?.filterIsInstance<SelectOption>().orEmpty()
        if (options.size < 2) {
            AppHelpers.showToast(R.string.pdf_merge_failed)
            return finish()
        }
        lifecycleScope.launch {
            result = withContext(Dispatchers.IO) { runCatching { merge(options.map { it.document }) }.getOrNull() }
            val document = result
            if (document == null) {
                AppHelpers.showToast(R.string.pdf_merge_failed)
                finish()
            } else {
                val intent = IntentHelper.intentFor(PDFViewerAct::class.java)
                IntentHelper.putExtras(intent, PdfViewModel.EXTRA_DOCUMENT to document)
                IntentHelper.start(intent, this@MultiSelectPickerAct, true)
            }
        }
    }

    /** Writes [files] as `<first name>_merged_<time>.pdf` beside the first one; the new document. */
    fun merge(files: List<DocumentItem>): DocumentItem {
        val first = File(files.first().path)
        val out = File(first.parentFile, first.nameWithoutExtension + "_merged_" + System.currentTimeMillis() + ".pdf")
        val count = PdfPageTools.merge(this, files, out.path)
        return DocumentItem(0, out.name, out.path, out.lastModified(), out.length(), files.first().mimeType, false).also {
            it.pageCount = count
        }
    }
}
