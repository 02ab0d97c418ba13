package document.load

import app.files.util.AppHelpers
import app.mime.DocumentItem

/** Records [document] as opened, so it shows in the recent documents. */
suspend fun saveToHistory(document: DocumentItem) {
    AppHelpers.refreshFileRecord(document)
}
