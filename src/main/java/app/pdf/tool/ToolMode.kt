package app.pdf.tool

/** What a touch on the page does: move through the pages, drag across text, or draw ink. */
enum class ToolMode {
    BROWSE,
    SELECT,
    DRAW;

    companion object {
        @JvmField
        val NORMAL = BROWSE
    }
}
