/*
 * Resolves the document NormalLoadAct should show. Without a Uri extra it defers to the view
 * model's loadDocument. Otherwise it copies the Uri's content to a path taken from the intent,
 * deletes the source Uri and triggers a media scan of the copy. It then builds a DocumentItem from
 * the path and saves that item to history in the view model's scope.
 */
package document.load

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.files.util.AppHelpers
import app.mime.DocumentItem
import app.storage.FileUtils
import app.support.Analytics
import com.rennelio.all.ui.load.NormalLoadAct
import kotlinx.coroutines.launch
import app.strings.StringDecoder
import java.io.File
import java.io.FileOutputStream

class DocumentImporter(private val activity: NormalLoadAct) {

    suspend fun importDocument(): DocumentItem? {
        val mode = NormalLoadAct.DEFAULT_MODE
        val viewModel = activity.getViewModel()
        val intent = activity.getIntent()
        val uri = intent.getParcelableExtra<Parcelable>(DialogProgressHost.intentKey) as? Uri
            ?: return viewModel.loadDocument(intent)

        // A missing path ends the import with null.
        val path = intent.getStringExtra(StringDecoder.decode("")) ?: return null
        val context = Analytics.getAppContext()
        val outputFile = File(path)
        // Only a file freshly copied from the uri is opened
        val copied = if (outputFile.exists()) {
            // An existing file at the path is left untouched, and the import returns null.
            false
        } else {
            try {
                context.contentResolver.openInputStream(uri).use { input ->
                    FileOutputStream(outputFile).use { output ->
                        input!!.copyTo(output, DEFAULT_BUFFER_SIZE)
                    }
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // Removes a partly written copy so a failed copy leaves no file at the path.
                outputFile.delete()
                false
            }
        }

        if (!copied) return null
        // The source is deleted only after the copy has succeeded.
        FileUtils.deleteFileUri(uri)
        FileUtils.scanFiles(arrayOf(outputFile.absolutePath))

        val document = AppHelpers.fileFromPath(path)
        if (document != null) {
            viewModel.viewModelScope.launch {
                saveToHistory(document)
            }
        }
        return document
    }
}
