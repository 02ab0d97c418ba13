package app.ui.items

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import callbacks.Action
import com.rennelio.all.R
import guide.GuideItem

class InflatedButtonItem(backAction: Action) : GuideItem {

    val callback: Action = backAction

    override fun getAnchor(): Int = 5

    override fun getYOffset(): Int = 0

    override fun getAlignment(): Int = 16

    override fun getXOffset(): Int = 0

    override fun createView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.item_inflated_button, null)
        val button = view.findViewById<AppCompatButton>(R.id.item_button)
        button?.setOnClickListener { callback.invoke() }
        return view
    }
}
