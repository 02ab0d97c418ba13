package app.zenvenia

import android.os.Parcel
import android.os.Parcelable

data class DocumentMeta(
    @JvmField
    var title: String?,
    @JvmField
    var summary: String?,
    @JvmField
    var timestamp: Long? = null,
    @JvmField
    var count: Int? = null,
    @JvmField
    var enabled: Boolean? = null,
    @JvmField
    var flagged: Boolean? = null
) : Parcelable, java.io.Serializable {
    constructor(title: String?, uri: android.net.Uri) : this(title, uri.path)

    var name: String?
        get() = title
        set(value) { title = value }
    var path: String?
        get() = summary
        set(value) { summary = value }
    var extra: Int?
        get() = count
        set(value) { count = value }
    var pageIndex: Int?
        get() = count
        set(value) { count = value }
    var lastPage: Int?
        get() = count
        set(value) { count = value }
    var favorite: Boolean?
        get() = enabled
        set(value) { enabled = value }
    var isFavorite: Boolean?
        get() = enabled
        @JvmName("setIsFavorite")
        set(value) { enabled = value }
    var starred: Boolean?
        get() = enabled
        set(value) { enabled = value }
    var recent: Boolean?
        get() = flagged
        set(value) { flagged = value }
    var modified: Long?
        get() = timestamp
        set(value) { timestamp = value }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeValue(timestamp)
        dest.writeValue(count)
        dest.writeValue(enabled)
        dest.writeValue(flagged)
    }

    companion object {
        @JvmField
        val CREATOR = EntityCreator()
    }
}
