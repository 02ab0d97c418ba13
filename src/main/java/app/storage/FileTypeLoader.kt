/*
 * Turns a URI into a DocumentItem in one suspend call, picking one of two branches by comparing
 * the URI scheme. The first branch takes the URI path as the file path and builds the item from
 * File metadata at once. The second searches for a path in stages. Each later stage runs only
 * while filePath is still null or blank, and the item is kept only if the final path names an
 * existing readable file. Exceptions inside each stage are caught, so a failed stage just hands
 * over to the next one. Both branches stamp the item with sourceId and a clock-based id.
 */
package app.storage

import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import app.mime.DocumentItem
import app.mime.MimeTypes
import app.strings.StringDecoder
import app.support.Analytics
import java.io.File
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * Resolves a content URI or file URI to a readable file on disk.
 * File URIs are read from their path; content URIs are looked up through the Downloads collection,
 * MediaStore and finally the decoded URI string. Returns a DocumentItem if a readable file was found.
 *
 * @property uri The content URI or file URI to resolve.
 * @property resolver The FileTypeResolver this loader belongs to.
 * @property sourceId The type value that must be supported and is stored on the resulting item.
 */
class FileTypeLoader(
    private val uri: Uri?,
    private val resolver: FileTypeResolver,
    private val sourceId: String
) {

    /**
     * Returns null for a null URI, for a scheme matching neither branch, for a null path in the
     * first branch, and when sourceId fails the MIME check in the second.
     */
    suspend fun load(): DocumentItem? {
        if (uri == null) return null

        return when {
            uri.scheme == StringDecoder.decode("") -> {
                val path = uri.path
                if (path != null) {
                    try {
                        val file = File(path)
                        val name = file.name
                        // File.length and File.lastModified return 0 for a missing file instead of
                        // throwing, so this branch yields an item even when nothing exists at the
                        // path.
                        val size = file.length()
                        val modified = file.lastModified()

                        // Here the id is the bare clock time, with no random part added.
                        val documentItem = DocumentItem(
                            id = System.currentTimeMillis(),
                            name = name,
                            path = path,
                            lastModified = modified,
                            size = size,
                            type = sourceId
                        )

                        documentItem
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
            }

            uri.scheme == StringDecoder.decode("") -> {
                val context = Analytics.appContext()
                // The MIME check runs on sourceId, not on the URI, and it runs before any lookup
                // starts.
                if (uri != null && MimeTypes.isSupportedMime(sourceId)) {
                    val isDocumentUri = DocumentsContract.isDocumentUri(context, uri)
                    // The Downloads stage below needs this flag, isDocumentUri and Android Q or
                    // later, all together.
                    val isDownloadsDocument = FileTypeResolver.DOWNLOADS_AUTHORITY == uri.authority
                    var filePath: String? = null

                    // Query the Downloads collection on Android Q+ first
                    if (isDocumentUri && isDownloadsDocument && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            val docId = DocumentsContract.getDocumentId(uri)
                            // The download id is the second piece of the split document id. An id
                            // with no separator throws here, and the catch leaves filePath null so
                            // the later stages still run.
                            val downloadId = docId.split(StringDecoder.decode(""))[1]
                            val selection = StringDecoder.decode("") + downloadId
                            val queryUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI

                            // Only the first row is read; a null or empty cursor leaves filePath
                            // unset.
                            context.contentResolver.query(queryUri, null, selection, null, null)
                                ?.use { cursor ->
                                    if (cursor.moveToFirst()) {
                                        val columnIndex =
                                            cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                                        filePath = cursor.getString(columnIndex)
                                    }
                                }
                        } catch (e: Exception) {
                            StringDecoder.decode("")
                            e.toString()
                        }
                        // Fall back to the queried file name inside the public Downloads folder
                        if (filePath.isNullOrBlank()) {
                            // This name lookup sits inside the Downloads stage, so it runs only
                            // for Downloads document URIs on Q or later.
                            var fileName: String? = null
                            try {
                                context.contentResolver.query(
                                    uri,
                                    arrayOf(StringDecoder.decode("")),
                                    null,
                                    null,
                                    null
                                )
                                    ?.use { cursor ->
                                        if (cursor.moveToFirst()) {
                                            val columnIndex =
                                                cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                                            fileName = cursor.getString(columnIndex)
                                        }
                                    }
                            } catch (e: Exception) {
                                StringDecoder.decode("")
                                e.toString()
                            }
                            // Example: a returned name of report.pdf becomes report.pdf under the
                            // absolute path of the public Downloads directory, whether or not that
                            // file exists yet; a blank name keeps filePath null.
                            filePath = if (!fileName.isNullOrBlank()) {
                                val downloadsDir =
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                File(downloadsDir, fileName!!).absolutePath
                            } else {
                                null
                            }
                        }
                    }
                    StringDecoder.decode("")
                    uri.toString()
                    StringDecoder.decode("")
                    uri.authority
                    StringDecoder.decode("")
                    // Try MediaStore query for the main URI
                    if (filePath.isNullOrBlank()) {
                        // This stage runs for every URI of the branch whose path is still unknown,
                        // including Downloads URIs the earlier stage could not resolve.
                        try {
                            val contentResolver = context.contentResolver
                            // On Q or later a document URI is mapped to its MediaStore URI first;
                            // if the mapping throws, the original URI is queried instead.
                            val targetUri = try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && DocumentsContract.isDocumentUri(
                                        context,
                                        uri
                                    )
                                ) {
                                    MediaStore.getMediaUri(context, uri)
                                } else {
                                    uri
                                }
                            } catch (e: Exception) {
                                uri
                            }

                            val projection = arrayOf(StringDecoder.decode(""))

                            // The first row's value in the single projected column becomes the
                            // candidate path.
                            contentResolver.query(targetUri!!, projection, null, null, null)
                                ?.use { cursor ->
                                    if (cursor.moveToFirst()) {
                                        val columnIndex =
                                            cursor.getColumnIndexOrThrow(StringDecoder.decode(""))
                                        filePath = cursor.getString(columnIndex)
                                    }
                                }
                        } catch (e: Exception) {
                            StringDecoder.decode("")
                            e.toString()
                        }
                        StringDecoder.decode("")
                        uri.toString()
                        StringDecoder.decode("")
                        uri.authority
                        StringDecoder.decode("")
                    }
                    // Fallback: parse file path from URI string
                    if (filePath.isNullOrBlank()) {
                        try {
                            // Percent-decoding first lets the pattern match escaped characters in
                            // their literal form.
                            val uriString = Uri.decode(uri.toString())
                            val pattern = Pattern.compile(StringDecoder.decode(""))
                            val matcher = pattern.matcher(uriString)
                            // replaceFirst removes only the first match and returns the whole
                            // string when nothing matches. This stage therefore leaves a non-blank
                            // candidate whenever the URI string is non-blank, and the checks below
                            // must vet it.
                            filePath = matcher.replaceFirst("")
                        } catch (e: Exception) {
                            StringDecoder.decode("")
                            e.toString()
                        }
                        StringDecoder.decode("")
                        uri.toString()
                        StringDecoder.decode("")
                        uri.authority
                        StringDecoder.decode("")
                    }

                    var documentItem: DocumentItem? = null
                    try {
                        val file = File(filePath!!)
                        // Only an existing, readable regular file is kept; a directory fails
                        // isFile and leaves documentItem null.
                        if (file.exists() && file.isFile && file.canRead()) {
                            val currentTime = System.currentTimeMillis()
                            // nextLong excludes its upper bound, so 1000 to 9999 is added. At
                            // clock value T the id lies in T+1000..T+9999, which makes it unlikely
                            // that two items built in the same millisecond share an id.
                            val randomPart = Random.nextLong(1000L, 10000L)
                            val uniqueId = currentTime + randomPart

                            documentItem = DocumentItem(
                                id = uniqueId,
                                name = file.name,
                                path = file.absolutePath,
                                size = file.length(),
                                lastModified = file.lastModified(),
                                type = sourceId
                            )
                        }
                    } catch (e: Exception) {
                        // A missing or unreadable path yields no item
                    }
                    StringDecoder.decode("")
                    uri.toString()
                    StringDecoder.decode("")
                    documentItem
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
