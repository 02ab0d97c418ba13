package app.pdf.viewer

import androidx.lifecycle.viewModelScope
import app.binding.PdfViewerBinding
import app.mime.DocumentItem
import app.pdf.thumbnail.fetchPasswordJob
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ViewerActionHandler(private val activity: PDFViewerAct, private val kind: Int) :
    Lambda<Unit>(1), (Any?) -> Unit {

    fun handleResult(enabled: Boolean) {
        when (this.kind) {
            0 -> {
                this.activity.exitViewer()
            }

            else -> {
                val viewModel: PdfViewerViewModel = this.activity.getViewModel()
                viewModel.viewModelScope.launch {
                    fileStateCoroutine(viewModel, enabled)
                }
            }
        }
    }

    override fun invoke(arg: Any?) {
        when (this.kind) {
            0 -> handleResult(arg as Boolean)
            1 -> {
                val documentItem = arg as DocumentItem?
                this.activity.pageFragment?.let {
                    CoroutineScope(Dispatchers.IO).launch { fetchPasswordJob(it) }
                }
                (this.activity.viewBinding() as PdfViewerBinding).pdfView.refreshPages()
            }

            else -> handleResult(arg as Boolean)
        }
    }
}
