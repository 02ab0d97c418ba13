// Stand-in for the guide-view library's visibility listener.
package app.tooltip

interface TooltipCallback {
    fun onShown()

    fun onDismiss()
}
