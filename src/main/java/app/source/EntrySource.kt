package app.source

/**
 * The screen a document action was started from, handed to the action sheet as its confirm action.
 * A sheet opened from the viewer shows no confirm row (its mode is the file type), so confirming
 * from there leaves the document as it is.
 */
enum class EntrySource : () -> Unit {
    VIEWER;

    override fun invoke() = Unit
}
