package app.pdf.viewer

import app.support.Analytics
import app.storage.LongPref
import app.strings.StringDecoder
import app.tooltip.TooltipCallback
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct

class ViewerDismissListener(private val activity: PDFViewerAct, private val showTip: Boolean) : TooltipCallback {

    override fun onShown() {
        if (this.showTip) {
            Analytics.logEvent(StringDecoder.decode(""))
        }
        LongPref(
            StringDecoder.decode(
                ""
            ), false
        ).set(true)
        this.activity.getViewModel().isTooltipShowing = true
    }

    override fun onDismiss() {
        this.activity.getViewModel().isTooltipShowing = false
    }
}
