// Stand-in for the guide-view library's visibility listener under the name the dashboard imports.
package app.guide

typealias GuideListener = app.tooltip.TooltipCallback
