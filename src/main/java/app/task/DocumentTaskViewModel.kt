package app.task

import androidx.lifecycle.ViewModel
import app.listener.TaskListener
import app.mime.DocumentItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Checks, off the main thread, that a document's file can still be read. */
class DocumentTaskViewModel : ViewModel() {
    suspend fun runTask(document: DocumentItem, listener: TaskListener) {
        val readable = withContext(Dispatchers.IO) { File(document.path).canRead() }
        listener.onTaskFinished(document, readable)
    }
}
