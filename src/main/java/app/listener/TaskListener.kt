package app.listener

import app.mime.DocumentItem

/** Told when a task on a document has finished, and whether it succeeded. */
fun interface TaskListener {
    fun onTaskFinished(document: DocumentItem, success: Boolean)
}
