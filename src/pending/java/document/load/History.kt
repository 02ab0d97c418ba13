package document.load

import app.mime.DocumentItem
import app.zenvenia.DatabaseHolder

/** Records [document] as opened, so it shows in the recent documents. */
suspend fun saveToHistory(document: DocumentItem) {
    DatabaseHolder.instance.savePath(document.path)
}
