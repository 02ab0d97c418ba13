package viewer

import app.ads.AdShowCallback
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct

/** The viewer's full-screen ad callback: 0 the ad on opening, 1 the exit ad that the waiting dialog holds for. */
class ViewerAdCallback(private val act: PDFViewerAct, private val kind: Int) : AdShowCallback() {
    override fun onAdClosed() = goOn()

    override fun onAdShowFailed(code: Int, message: String?) = goOn()

    private fun goOn() {
        when (kind) {
            0 -> act.viewModel.isBusy = false
            else -> act.pendingDialog?.dismissAllowingStateLoss()
        }
    }
}
