package app.source

/** The screen a document action was started from. */
enum class EntrySource {
    VIEWER
}
