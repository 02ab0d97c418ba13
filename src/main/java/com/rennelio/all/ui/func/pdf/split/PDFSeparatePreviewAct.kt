/*
 * Reads the document from the intent, then opens it with MuPDF to count its pages, unlocking it
 * first with its stored password when it needs one. It shows the pages through a PreviewAdapter
 * whose taps call togglePage, which adds or removes page numbers in a sorted set. The split button
 * hands the document and the ticked pages to PDFSeparateAct.
 */
package com.rennelio.all.ui.func.pdf.split

import androidx.recyclerview.widget.RecyclerView
import app.binding.PdfSeparatePreviewBinding
import app.core.IntentHelper
import app.files.util.AppHelpers
import app.mime.DocumentItem
import app.thumbnail.PreviewAdapter
import com.artifex.mupdf.fitz.Document
import app.strings.StringDecoder
import base.BaseActivity
import com.rennelio.all.R
import com.rennelio.all.ui.func.pdf.split.splitting.PDFSeparateAct

/** Split, step 1: the chosen PDF's pages to tick; at least one page must be chosen to go on. */
class PDFSeparatePreviewAct : BaseActivity<PdfSeparatePreviewBinding>() {
    var document: DocumentItem? = null
    /**
     * A sorted set keeps each page once and in ascending order, so ticking 4 and then 1 hands on
     * [1, 4].
     */
    val selectedPages = sortedSetOf<Int>()
    var previewAdapter: RecyclerView.Adapter<*>? = null

    override fun inflateBinding(): PdfSeparatePreviewBinding = PdfSeparatePreviewBinding.create(this)

    override fun initData() {
        // With no document extra the screen closes at once.
        val item = intent.getParcelableExtra<DocumentItem>(EXTRA_DOCUMENT) ?: return finish()
        document = item
        binding.title.text = item.name
        // Any exception while opening, unlocking or counting makes the count 0.
        val count = runCatching {
            val pdf = Document.openDocument(item.path)
            if (pdf.needsPassword()) pdf.authenticatePassword(item.password ?: "")
            pdf.countPages().also { pdf.destroy() }
        }.getOrDefault(0)
        // The count is stored on the item before the adapter is built from it.
        item.pageCount = count
        previewAdapter = PreviewAdapter(item, item.pageList).also { it.onClick = ::togglePage }
        binding.pages.adapter = previewAdapter
        binding.splitButton.setOnClickListener { split() }
    }

    /** Starts the split with the ticked pages; none ticked is refused. */
    fun split(): Boolean {
        val item = document ?: return false
        // Without this check an empty page list would reach PDFSeparateAct.
        if (selectedPages.isEmpty()) {
            AppHelpers.showToast(R.string.pdf_split_no_page)
            return false
        }
        val intent = IntentHelper.intentFor(PDFSeparateAct::class.java)
        // toIntArray keeps the set's ascending order. PDFSeparateAct reads the array back with
        // getIntArrayExtra.
        IntentHelper.putExtras(intent, EXTRA_DOCUMENT to item, PDFSeparateAct.EXTRA_PAGES to selectedPages.toIntArray())
        IntentHelper.start(intent, this, true)
        return true
    }

    fun togglePage(page: Int, checked: Boolean) {
        // Adding a page already ticked or removing one not ticked leaves the set unchanged.
        if (checked) selectedPages.add(page) else selectedPages.remove(page)
    }

    companion object {
        @JvmField
        val EXTRA_DOCUMENT: String = StringDecoder.decode("")
    }
}
