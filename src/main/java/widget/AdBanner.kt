package widget

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

/** A banner shown over a page for a while; a tap runs its click action and takes it off the page. */
class AdBanner(context: Context) : FrameLayout(context) {

    fun setClickListener(onClick: () -> Unit) {
        isClickable = true
        setOnClickListener {
            (parent as? ViewGroup)?.removeView(this)
            onClick()
        }
    }
}
