package app.ui.items

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import app.support.Analytics
import callbacks.Action
import com.rennelio.all.R
import guide.GuideItem

class TextItem(
    val text: String,
    val callback: Action,
    val type: Int
) : GuideItem {

    companion object {
        const val NEUTRAL = 0
    }

    override fun getAnchor(): Int {
        return when (type) {
            NEUTRAL -> 2
            else -> 4
        }
    }

    override fun getYOffset(): Int {
        return when (type) {
            NEUTRAL -> 0
            else -> 30
        }
    }

    override fun getAlignment(): Int {
        return when (type) {
            NEUTRAL -> {
                val resources = Analytics.app().resources
                // layout direction 1 is right-to-left
                if (resources?.configuration?.layoutDirection == 1) 16 else 48
            }
            else -> 32
        }
    }

    override fun getXOffset(): Int {
        return when (type) {
            else -> 0
        }
    }

    override fun createView(inflater: LayoutInflater): View {
        return when (type) {
            NEUTRAL -> {
                val view = inflater.inflate(R.layout.item_text_choice, null)
                view.findViewById<AppCompatTextView>(R.id.label)?.text = text
                val button = view.findViewById<AppCompatButton>(R.id.button)
                button?.setOnClickListener { callback.invoke() }
                view
            }
            else -> {
                val view = inflater.inflate(R.layout.item_text_large, null)
                view.findViewById<AppCompatTextView>(R.id.label)?.text = text
                val button = view.findViewById<AppCompatButton>(R.id.button)
                button?.setOnClickListener { callback.invoke() }
                view
            }
        }

    }
}
