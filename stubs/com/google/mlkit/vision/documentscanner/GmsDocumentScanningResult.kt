// Stand-in for ML Kit's GmsDocumentScanningResult, carried in the scan screen's result intent.
package com.google.mlkit.vision.documentscanner

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class GmsDocumentScanningResult(@JvmField val pdf: Pdf?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(pdf, flags)
    }

    class Pdf(@JvmField val uri: Uri?) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
        }

        companion object CREATOR : Parcelable.Creator<Pdf> {
            override fun createFromParcel(source: Parcel) = Pdf(source.readParcelable(Uri::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<Pdf>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<GmsDocumentScanningResult> {
        override fun createFromParcel(source: Parcel) =
            GmsDocumentScanningResult(source.readParcelable(Pdf::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<GmsDocumentScanningResult>(size)
    }
}
