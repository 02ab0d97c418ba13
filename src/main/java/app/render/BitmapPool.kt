package app.render

import android.graphics.Bitmap
import app.pdf.tool.ToolType

/** What the pages of one document share: their last rendered bitmaps (newest [capacity] kept) and the edit tool in use. */
class BitmapPool(private val capacity: Int) {
    @JvmField val items = object : LinkedHashMap<Int, Bitmap>(capacity, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Bitmap>?): Boolean = size > capacity
    }
    @JvmField var tool: ToolType? = null
}
