/*
 * Checks off the main thread whether a document's path is a regular file. If it is, the document's
 * size is updated, and the outcome goes to the listener.
 */
package app.filetask

import androidx.lifecycle.ViewModel
import app.listener.TaskListener
import app.mime.DocumentItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Refreshes, off the main thread, a document's size from its file. */
class FileTaskViewModel : ViewModel() {
    suspend fun runTask(document: DocumentItem, listener: TaskListener) {
        val file = File(document.path)
        val exists = withContext(Dispatchers.IO) { file.isFile }
        if (exists) document.size = file.length()
        // A missing path or a folder reports false and leaves the document's size unchanged.
        listener.onTaskFinished(document, exists)
    }
}
