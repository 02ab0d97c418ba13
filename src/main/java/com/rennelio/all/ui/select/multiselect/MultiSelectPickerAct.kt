/*
 * Reads the picked SelectOption list from the intent and needs at least two entries. With fewer it
 * shows the merge-failed toast and closes. Otherwise it passes their documents, in list order, to
 * PDFCombinePreviewAct.
 */
package com.rennelio.all.ui.select.multiselect

import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import app.core.IntentHelper
import app.files.util.AppHelpers
import app.select.SelectViewModel
import base.BaseActivity
import com.rennelio.all.R
import com.rennelio.all.ui.func.pdf.merge.preview.PDFCombinePreviewAct
import select.SelectOption

/** Merge, step 2: hands the ticked PDFs, in the order they were listed, to the merge preview (PDFCombinePreviewAct). */
class MultiSelectPickerAct : BaseActivity<ViewBinding>() {

    override fun inflateBinding(): ViewBinding {
        val root = ProgressBar(this).apply { isIndeterminate = true }
        return ViewBinding { root }
    }

    override fun initData() {
        // filterIsInstance drops any entry that is not a SelectOption. A missing extra becomes an
        // empty list and so counts as fewer than two.
        val options = (intent.getSerializableExtra(SelectViewModel.KEY_SELECTED_DATA) as? List<*>)
            ?.filterIsInstance<SelectOption>().orEmpty()
        if (options.size < 2) {
            AppHelpers.showToast(R.string.pdf_merge_failed)
            return finish()
        }
        val intent = IntentHelper.intentFor(PDFCombinePreviewAct::class.java)
        // Wrapping the documents in an ArrayList makes the extra Serializable, matching the
        // getSerializableExtra read in PDFCombinePreviewAct.
        IntentHelper.putExtras(intent, PDFCombinePreviewAct.EXTRA_FILES to ArrayList(options.map { it.document }))
        IntentHelper.start(intent, this, true)
    }
}
