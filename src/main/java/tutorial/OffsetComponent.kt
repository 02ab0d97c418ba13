package tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import guide.GuideItem
import com.rennelio.all.R

/** A guide component that marks the anchor: a small pointer placed below it, shifted by the given offsets. */
class OffsetComponent(private val xOffset: Int, private val yOffset: Int) : GuideItem {
    override fun getAnchor(): Int = 4

    override fun getAlignment(): Int = 48

    override fun getXOffset(): Int = xOffset

    override fun getYOffset(): Int = yOffset

    override fun createView(inflater: LayoutInflater): View = View(inflater.context).apply {
        setBackgroundResource(R.drawable.ic_main_more)
        val size = (12 * resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.LayoutParams(size, size)
        minimumWidth = size
        minimumHeight = size
    }
}
