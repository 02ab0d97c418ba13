package app.pdf.viewer

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.PdfViewerBinding
import app.util.CoroutineUtils
import app.mime.DocumentItem
import app.pdf.thumbnail.fetchPasswordJob
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ViewerActionHandler(private val activity: PDFViewerAct, private val kind: Int) :
    Lambda<Unit>(1), (Any?) -> Unit, View.OnKeyListener {

    fun handleResult(enabled: Boolean) {
        when (this.kind) {
            0 -> {
                this.activity.exitViewer()
            }

            else -> {
                val viewModel: PdfViewModel = this.activity.getViewModel()
                viewModel.viewModelScope.launch {
                    CoroutineUtils.launch(this, null, FileStateCoroutine(viewModel, enabled, null), 3)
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
                    this.activity.getViewModel().viewModelScope.launch(Dispatchers.IO) { fetchPasswordJob(it) }
                }
                (this.activity.viewBinding() as PdfViewerBinding).pdfView.refreshPages()
            }

            else -> handleResult(arg as Boolean)
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER) return false
        if (event.action == KeyEvent.ACTION_UP) {
            PdfViewerClickListener(activity, 5).onClick(v)
        }
        return true
    }
}
