/*
 * One holder class whose `kind` decides which untyped fields a given constructor fills; the rest
 * stay null. Kind 1 stores a six-column MediaStore projection. `buildSelection` filters the files
 * query by MIME type, and `readCursor` reads the query result by those same column positions. Kind
 * 2 opens a MuPDF document that `close` and `release` destroy. `checkConstraint` sorts SQLite
 * constraint failures into duplicate-key ones, which return normally, and the rest, which are
 * rethrown.
 */
package app.mime

import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteConstraintException
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.artifex.mupdf.fitz.Document
import java.io.File

/**
 * Holds the few objects one job shares; [kind] tells which job: 0 an insert/update adapter pair,
 * 1 the MediaStore source of the document scan, 2 a document opened from a uri, 13 a cache
 * folder, 18 a reusable paint and path.
 */
class PaintPool(@JvmField val kind: Int) {
    /**
     * Each field is filled only by the constructor for its kind, so callers cast it back to the
     * type that constructor stored.
     */
    @JvmField var context: Any? = null
    @JvmField var directory: Any? = null
    @JvmField var document: Any? = null
    @JvmField var paint: Any? = null
    @JvmField var path: Any? = null
    @JvmField var insertAdapter: Any? = null
    @JvmField var updateAdapter: Any? = null
    @JvmField var background: Any? = null
    @JvmField var cardView: Any? = null
    @JvmField var columns: Array<String>? = null

    constructor(insertAdapter: androidx.room.EntityInsertionAdapter<*>, updateAdapter: androidx.room.EntityDeletionOrUpdateAdapter<*>) : this(0) {
        this.insertAdapter = insertAdapter
        this.updateAdapter = updateAdapter
    }

    constructor(context: Context) : this(1) {
        this.context = context
        // Position matters: `buildSelection` reads index 5 and `readCursor` reads indexes 0 to 5
        // as id, name, path, modified time, size and MIME type.
        this.columns = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE
        )
    }

    constructor(context: Context, uri: Uri) : this(2) {
        this.context = context
        // A null or "file" scheme opens by path. Any other scheme reads the whole stream into
        // memory and opens it with the resolver's MIME type. A null stream or any exception leaves
        // `document` null.
        this.document = try {
            if (uri.scheme == null || uri.scheme == "file") {
                Document.openDocument(uri.path)
            } else {
                val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                if (bytes == null) null else Document.openDocument(bytes, context.contentResolver.getType(uri))
            }
        } catch (e: Exception) {
            null
        }
    }

    constructor(kind: Int, context: Any?, directory: Any?) : this(kind) {
        this.context = context
        this.directory = directory
    }

    /**
     * Makes a fresh `Paint` with the given flags and an empty `Path`, stored untyped.
     */
    constructor(kind: Int, flags: Int) : this(kind) {
        this.paint = Paint(flags)
        this.path = Path()
    }

    /**
     * Does nothing while `cardView` is null.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (cardView as View?)?.setPadding(left, top, right, bottom)
    }

    /**
     * Clearing the field after `destroy` makes a second `close` or `release` a no-op.
     */
    fun close() {
        (document as Document?)?.destroy()
        document = null
    }

    fun release() {
        close()
    }

    companion object {
        /** Lets an insert that failed on the unique key be turned into an update; rethrows the rest. */
        @JvmStatic
        fun checkConstraint(e: SQLiteConstraintException) {
            // A null message is rethrown. Any message containing "unique" or "primary key"
            // (case-insensitive), or either numeric code, returns normally so the caller can
            // update instead.
            val message = e.message ?: throw e
            if (!message.contains("unique", true) && !message.contains("primary key", true) &&
                !message.contains("2067") && !message.contains("1555")
            ) {
                throw e
            }
        }

        /** The files query's selection: rows whose MIME type is one the app reads. */
        @JvmStatic
        fun buildSelection(source: PaintPool): String {
            // The linked set drops repeated MIME strings but keeps their order. Each value is
            // quoted by `sqlEscapeString`, giving e.g. `column IN ('x','y')`.
            val types = linkedSetOf(
                MimeTypes.mimePdf, MimeTypes.mimeWord, MimeTypes.mimeDocx, MimeTypes.mimeDocxTemplate,
                MimeTypes.mimeXls, MimeTypes.mimeXlsx, MimeTypes.mimeXlsxTemplate, MimeTypes.mimePowerpoint,
                MimeTypes.mimePowerpointAlt, MimeTypes.mimePpt, MimeTypes.mimePptx, MimeTypes.mimePptxMacro,
                MimeTypes.mimeMsPowerpoint, MimeTypes.mimeText
            )
            // For kinds other than 1, `columns` is null and the MediaStore MIME type column name
            // is used instead.
            val column = source.columns?.get(5) ?: MediaStore.Files.FileColumns.MIME_TYPE
            return column + " IN (" + types.joinToString(",") { DatabaseUtils.sqlEscapeString(it) } + ")"
        }

        /** Hands each readable row of [cursor] to [sink] as a document; closes the cursor. */
        @JvmStatic
        fun readCursor(source: PaintPool, cursor: Cursor?, sink: (DocumentItem) -> Unit) {
            // A null cursor returns before `sink` is ever called. `use` closes the cursor even on
            // the early return below or if a column is missing.
            if (cursor == null) return
            cursor.use {
                val columns = source.columns ?: return
                // `getColumnIndexOrThrow` throws if the cursor lacks any projected column.
                val idColumn = it.getColumnIndexOrThrow(columns[0])
                val nameColumn = it.getColumnIndexOrThrow(columns[1])
                val dataColumn = it.getColumnIndexOrThrow(columns[2])
                val dateColumn = it.getColumnIndexOrThrow(columns[3])
                val sizeColumn = it.getColumnIndexOrThrow(columns[4])
                val mimeColumn = it.getColumnIndexOrThrow(columns[5])
                while (it.moveToNext()) {
                    val path = if (it.isNull(dataColumn)) null else it.getString(dataColumn)
                    // Rows with no path, a path that no longer exists, or a directory are skipped
                    // without calling `sink`.
                    if (path.isNullOrEmpty()) continue
                    val file = File(path)
                    if (!file.exists() || file.isDirectory) continue
                    // Null cells fall back to the file itself: its name, its length, its
                    // last-modified time, and a MIME type guessed from the path (or "" when none).
                    val name = if (it.isNull(nameColumn)) file.name else it.getString(nameColumn)
                    val mimeType = if (it.isNull(mimeColumn)) MimeTypes.getMimeType(path) ?: "" else it.getString(mimeColumn)
                    val size = if (it.isNull(sizeColumn)) file.length() else it.getLong(sizeColumn)
                    // MediaStore stores this time in seconds, so ×1000 matches `File.lastModified`
                    // milliseconds; e.g. 1,234 becomes 1,234,000.
                    val modified = if (it.isNull(dateColumn)) file.lastModified() else it.getLong(dateColumn) * 1000L
                    sink(DocumentItem(it.getLong(idColumn), name, path, modified, size, mimeType))
                }
            }
        }
    }
}
