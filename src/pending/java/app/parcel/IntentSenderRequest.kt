/*
 * A Parcelable carrying an IntentSender, an optional Intent, a flag value and a flag mask.
 * writeToParcel writes these four in the same order ParcelCreator tag 1 reads them back, so both
 * sides must change together.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class IntentSenderRequest constructor(
    @JvmField val intentSender: IntentSender,
    @JvmField val intent: Intent?,
    @JvmField val flagsValues: Int,
    @JvmField val flagsMask: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(flagsValues)
        dest.writeInt(flagsMask)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = ParcelCreator(1) as Parcelable.Creator<IntentSenderRequest>
    }
}
