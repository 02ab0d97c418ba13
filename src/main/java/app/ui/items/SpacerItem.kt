package app.ui.items

import android.view.LayoutInflater
import android.view.View
import app.support.Analytics
import com.rennelio.all.R
import guide.GuideItem

class SpacerItem(
    val margin: Int,
    val size: Int
) : GuideItem {

    override fun getAnchor(): Int = 4

    override fun getYOffset(): Int = size

    override fun getAlignment(): Int {
        val resources = Analytics.app().resources
        // layout direction 1 is right-to-left
        return if (resources?.configuration?.layoutDirection == 1) 48 else 16
    }

    override fun getXOffset(): Int {
        val resources = Analytics.app().resources
        return if (resources?.configuration?.layoutDirection == 1) margin else -margin
    }

    override fun createView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.item_spacing, null)
    }
}
