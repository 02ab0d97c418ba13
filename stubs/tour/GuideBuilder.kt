// Stand-in for the guide-view library's builder under the name the dashboard imports.
package tour

typealias GuideBuilder = builders.TooltipBuilder
