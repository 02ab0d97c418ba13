package app.pdf.tool

/** The edit bar's tools: text mark-ups, free ink, and page browsing. */
enum class ToolType {
    HIGHLIGHT,
    UNDERLINE,
    STRIKE_OUT,
    INK,
    PAGE,
}
