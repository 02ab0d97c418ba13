package tutorial

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import guide.GuideItem

/** A guide component showing [text] beside the anchor (on the side given by [anchor]); a tap runs [onClick]. */
class TextComponent(private val text: String, private val onClick: () -> Unit, private val anchor: Int) : GuideItem {
    override fun getAnchor(): Int = anchor

    override fun getAlignment(): Int = 48

    override fun getXOffset(): Int = 0

    override fun getYOffset(): Int = 0

    override fun createView(inflater: LayoutInflater): View = TextView(inflater.context).apply {
        text = this@TextComponent.text
        setTextColor(Color.WHITE)
        textSize = 16f
        setOnClickListener { onClick() }
    }
}
