package app.analytics

/** The kind of ad an impression was counted for. */
enum class ViewMode {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    OTHER,
}
