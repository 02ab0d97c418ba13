package app.launch

/** Where a document load was started from: the app's own screens or another app's open request. */
enum class LoadOrigin {
    MAIN,
    EXTERNAL
}
