package app.merge

import com.rennelio.all.ui.func.pdf.merge.preview.PDFCombinePreviewAct
import app.binding.ListBinding

class MergeUpdateAction(
    private val activity: PDFCombinePreviewAct,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                // updateMergeButton
                val binding = activity.binding as ListBinding
                val files = activity.getViewModel().items
                binding.actionButton.isEnabled = files.size >= 2
            }
            else -> PDFCombinePreviewAct.navigateBack(activity)
        }
    }
}
