package app.documents

/** Whether the document scan is running. */
enum class LoadState {
    IDLE,
    LOADING
}
