// Stand-in for the guide-view library's guide: a dimmed layer over the activity with its items placed by the anchor.
package tooltip

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.tooltip.TooltipCallback
import guide.GuideItem

class Tooltip(
    private val config: TooltipConfig,
    private val items: List<GuideItem>,
    private val listener: TooltipCallback?,
) {
    private var layer: FrameLayout? = null

    fun show(activity: Activity) {
        if (layer != null) return
        val root = activity.window.decorView as ViewGroup
        val anchor = Rect()
        config.anchorView?.getGlobalVisibleRect(anchor)
        anchor.offset(0, config.verticalOffset)
        anchor.left -= config.paddingLeft
        anchor.right += config.paddingRight
        anchor.top -= config.paddingTop
        val overlay = FrameLayout(activity)
        overlay.setBackgroundColor(Color.argb(config.alpha, 0, 0, 0))
        overlay.isClickable = !config.outsideTouchable
        if (config.cancelable) {
            overlay.setOnClickListener { dismiss() }
        }
        val inflater = LayoutInflater.from(activity)
        for (item in items) {
            val view = item.createView(inflater)
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val w = view.measuredWidth
            val h = view.measuredHeight
            var x = when (item.getAlignment()) {
                32 -> anchor.right - w
                48 -> anchor.centerX() - w / 2
                else -> anchor.left
            }
            var y = when (item.getAnchor()) {
                2 -> anchor.top - h
                4 -> anchor.bottom
                else -> anchor.centerY() - h / 2
            }
            when (item.getAnchor()) {
                1 -> x = anchor.left - w
                3 -> x = anchor.right
            }
            // An item that gives its own size keeps it; the others wrap their content.
            val own = view.layoutParams
            val params = FrameLayout.LayoutParams(
                own?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT, own?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
            params.leftMargin = maxOf(0, x + item.getXOffset())
            params.topMargin = maxOf(0, y + item.getYOffset())
            overlay.addView(view, params)
        }
        root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (config.animDuration > 0) {
            overlay.alpha = 0f
            overlay.animate().alpha(1f).setDuration(config.animDuration.toLong()).start()
        }
        layer = overlay
        listener?.onShown()
    }

    fun dismiss() {
        val overlay = layer ?: return
        layer = null
        (overlay.parent as? ViewGroup)?.removeView(overlay)
        listener?.onDismiss()
    }
}
