// Stand-in for ML Kit's GmsDocumentScanningResult.Pdf: the scanned PDF's URI.
package scanner

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class ScanData(@JvmField val uri: Uri?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
    }

    companion object CREATOR : Parcelable.Creator<ScanData> {
        override fun createFromParcel(source: Parcel) =
            ScanData(source.readParcelable(Uri::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<ScanData>(size)
    }
}
