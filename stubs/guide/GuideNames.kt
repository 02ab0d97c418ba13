// Stand-in for the guide-view library: its guide, configuration and build exception under the names the dashboard imports.
package guide

typealias Guide = tooltip.Tooltip
typealias GuideConfiguration = tooltip.TooltipConfig
typealias BuildException = tooltip.TooltipException
