package app.ads2

import android.view.View
import ads.nativead.BaseRequest

/** Releases the ad shown in a container once the container leaves the window. */
class AttachListener(val request: BaseRequest, val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        request.release()
    }
}
