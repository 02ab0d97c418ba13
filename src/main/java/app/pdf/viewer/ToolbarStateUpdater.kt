package app.pdf.viewer

import app.binding.PdfViewerBinding
import app.mime.DocumentItem
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import kotlin.jvm.internal.Lambda

class ToolbarStateUpdater(
    private val activity: PDFViewerAct,
    private val document: DocumentItem,
    private val mode: Int
) : Lambda<Unit>(0),
    () -> Unit {

    fun invoke2() {
        when (mode) {
            0 -> {
                val binding = activity.binding
                binding.redactBar.setTextToolEnable(
                    (activity.viewBinding() as PdfViewerBinding).pdfView.hasTextLayer(
                        document.lastRead?.pageIndex ?: 0
                    )
                )
            }

            else -> activity.openDocument(document, null, "")
        }
    }

    override fun invoke() = invoke2()
}
