package app.pdf.viewer

import app.strings.StringDecoder
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import kotlin.jvm.internal.Lambda

class ViewerBackAction(private val activity: PDFViewerAct, private val kind: Int) :
    Lambda<Unit>(0), () -> Unit {

    fun invoke2() {
        when (this.kind) {
            0 -> {
                this.activity.onBackPressed()
            }

            1 -> this.activity.onBackPressed()
            2 -> PDFViewerAct.dismissWithEvent(this.activity, StringDecoder.decode(""))
            3 -> PDFViewerAct.dismissWithEvent(this.activity, StringDecoder.decode(""))
            else -> {
                this.activity.navigateToLoad()
            }
        }
    }

    override fun invoke() = invoke2()
}
