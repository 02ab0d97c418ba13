// Stand-in for ML Kit's GmsDocumentScanningResult, carried in the result intent.
package scanner

import android.os.Parcel
import android.os.Parcelable

class ScanResult(@JvmField val scanData: ScanData?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(scanData, flags)
    }

    companion object CREATOR : Parcelable.Creator<ScanResult> {
        override fun createFromParcel(source: Parcel) =
            ScanResult(source.readParcelable(ScanData::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<ScanResult>(size)
    }
}
