package app.zenvenia

import android.os.Parcel
import android.os.Parcelable

data class DocumentMeta(
    var title: String?,
    var summary: String?,
    var timestamp: Long? = null,
    var count: Int? = null,
    var enabled: Boolean? = null,
    var flagged: Boolean? = null
) : Parcelable {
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
