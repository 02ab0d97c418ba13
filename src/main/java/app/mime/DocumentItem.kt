/*
 * Holds one scanned document's file record (id, name, path, time, size, MIME type) plus per-view
 * state: the password flag, a saved password, a meta record, selection and page count. Many
 * aliases read or write the same few backing fields. `flagged` backs every password, lock, badge
 * and preview property, and `fileType` backs every type accessor. The parcel write order and the
 * `CREATOR` read order mirror each other. `copyOf` builds a new item that shares the same `meta`
 * object.
 */
package app.mime

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.zenvenia.DocumentMeta
import java.io.File
import java.io.Serializable

class DocumentItem(
    @JvmField var id: Long,
    @JvmField var name: String,
    @JvmField var path: String,
    lastModified: Long,
    @JvmField var size: Long,
    type: String,
    needsPassword: Boolean = false
) : Parcelable, Serializable {
    @JvmField var mimeType: String = type
    @JvmField val date: Long = lastModified
    @JvmField val timestamp: Long = lastModified
    @JvmField var flagged: Boolean = needsPassword
    @JvmField var password: String? = null
    @JvmField var meta: DocumentMeta? = null
    @JvmField var selected: Boolean? = false
    @JvmField var pageCount: Int = 0

    /** The document's page indexes, 0 until [pageCount]. */
    val pageList: List<Int> get() = List(pageCount) { it }

    val lastModified: Long get() = date
    @JvmField val modified: Long = lastModified
    val displayName: String get() = name
    val title: String get() = name
    val uri: Uri get() = Uri.fromFile(File(path))
    /**
     * Recomputed from `mimeType` on every read, so changing `mimeType` changes `type`,
     * `fileType()`, `groupKey()` and `getTypeCode()` at once.
     */
    val fileType: Int get() = MimeTypes.getFileType(mimeType)
    val type: Int get() = fileType
    val showBadge: Boolean get() = flagged
    val hasPreview: Boolean get() = flagged

    var needsPassword: Boolean
        get() = flagged
        set(value) { flagged = value }
    var locked: Boolean
        get() = flagged
        set(value) { flagged = value }
    /**
     * Inverted view of `flagged`: setting `unlocked = true` clears the flag, and reading it on a
     * flagged item gives false.
     */
    var unlocked: Boolean
        get() = !flagged
        set(value) { flagged = !value }
    /**
     * A null `selected` reads as unchecked, and any write stores a non-null value.
     */
    var checked: Boolean
        get() = selected == true
        set(value) { selected = value }
    var savedPassword: String?
        get() = password
        set(value) { password = value }
    var record: DocumentMeta?
        get() = meta
        set(value) { meta = value }
    val lastRead: DocumentMeta? get() = meta

    fun fileType(): Int = fileType
    fun groupKey(): Int = fileType
    fun getTypeCode(): Int = fileType

    override fun describeContents(): Int = 0

    /**
     * Write order must match `createFromParcel` exactly: long, three strings, two longs, string,
     * int, string, parcelable, value, int. The flag goes as 1 or 0, and `selected` goes through
     * `writeValue` so a null survives the trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(path)
        dest.writeLong(date)
        dest.writeLong(size)
        dest.writeString(mimeType)
        dest.writeInt(if (flagged) 1 else 0)
        dest.writeString(password)
        dest.writeParcelable(meta, flags)
        dest.writeValue(selected)
        dest.writeInt(pageCount)
    }

    override fun toString(): String = "DocumentItem($id, $name, $path, $mimeType)"

    companion object {
        @JvmStatic
        fun copyOf(item: DocumentItem): DocumentItem {
            // `date` is passed as `lastModified`, so all three time fields of the copy equal the
            // source's. `meta` is the same object, not a clone.
            val copy = DocumentItem(item.id, item.name, item.path, item.date, item.size, item.mimeType, item.flagged)
            copy.password = item.password
            copy.meta = item.meta
            copy.selected = item.selected
            copy.pageCount = item.pageCount
            return copy
        }

        @JvmStatic
        fun copy(item: DocumentItem): DocumentItem = copyOf(item)

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentItem> = object : Parcelable.Creator<DocumentItem> {
            override fun createFromParcel(source: Parcel): DocumentItem {
                // A null name, path or MIME string read from the parcel becomes "", while
                // `password` stays nullable.
                val item = DocumentItem(
                    source.readLong(),
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readLong(),
                    source.readLong(),
                    source.readString() ?: "",
                    source.readInt() != 0
                )
                item.password = source.readString()
                @Suppress("DEPRECATION")
                item.meta = source.readParcelable(DocumentMeta::class.java.classLoader)
                // `readValue` gives back the Boolean or null, matching the `writeValue` above.
                item.selected = source.readValue(Boolean::class.java.classLoader) as Boolean?
                item.pageCount = source.readInt()
                return item
            }

            override fun newArray(size: Int): Array<DocumentItem?> = arrayOfNulls(size)
        }
    }
}
