package app.launch

import android.content.Intent
import app.zenvenia.DatabaseHolder
import app.storage.FileTypeResolver

// Loads the document behind an open intent and attaches its stored record; failures are ignored.
internal class IntentLoader(
    val viewModel: LaunchViewModel,
    val intent: Intent,
) {

    suspend fun load() {
        try {
            val resolver = FileTypeResolver.instance
            val uri = intent.data
            val mime = intent.type!!
            viewModel.document = resolver.load(uri, mime)
            val doc = viewModel.document ?: return
            doc.record = DatabaseHolder.database.findEntity(doc.path) as app.zenvenia.DocumentMeta?
        } catch (e: Exception) {}
    }
}
