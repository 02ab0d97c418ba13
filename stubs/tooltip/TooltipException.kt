// Stand-in for the guide-view library's build exception.
package tooltip

class TooltipException(message: String) : RuntimeException(message)
