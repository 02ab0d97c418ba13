// Stand-in for the guide-view library's builder.
package builders

import app.tooltip.TooltipCallback
import guide.GuideItem
import tooltip.Tooltip
import tooltip.TooltipConfig
import tooltip.TooltipException

class TooltipBuilder {
    var isCreated = false
        private set
    val config = TooltipConfig()
    private val items = ArrayList<GuideItem>()
    var dismissListener: TooltipCallback? = null

    val built: Boolean get() = isCreated
    val configuration: TooltipConfig get() = config
    var listener: TooltipCallback?
        get() = dismissListener
        set(value) { dismissListener = value }

    fun addComponent(item: GuideItem): TooltipBuilder = addItem(item)

    fun create(): Tooltip = build()

    fun addItem(item: GuideItem): TooltipBuilder {
        if (isCreated) throw TooltipException("Already created, rebuild a new one.")
        items.add(item)
        return this
    }

    fun build(): Tooltip {
        if (isCreated) throw TooltipException("Already created, rebuild a new one.")
        isCreated = true
        return Tooltip(config, items.toList(), dismissListener)
    }
}
