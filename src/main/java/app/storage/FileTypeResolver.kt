/*
 * Resolves a URI and MIME type to a document item by running FileTypeLoader on the IO dispatcher;
 * one shared instance lives in the companion.
 */
package app.storage

import android.net.Uri
import app.mime.DocumentItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileTypeResolver {

    suspend fun load(uri: Uri?, mime: String): DocumentItem? =
        withContext(Dispatchers.IO) { FileTypeLoader(uri, this@FileTypeResolver, mime).load() }

    companion object {
        const val DOWNLOADS_AUTHORITY = "com.android.providers.downloads.documents"

        @JvmField
        val instance = FileTypeResolver()
    }
}
