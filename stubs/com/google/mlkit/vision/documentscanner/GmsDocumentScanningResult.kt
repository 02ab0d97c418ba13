// Stand-in for ML Kit's GmsDocumentScanningResult, carried in the scan screen's result intent.
package com.google.mlkit.vision.documentscanner

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Only the PDF is kept here; ML Kit's result also gives the scanned page images through getPages.
 */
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
        /** The result a scan screen put in its result intent, or null when there is none. */
        @JvmStatic
        fun fromActivityResultIntent(intent: Intent?): GmsDocumentScanningResult? =
            intent?.getParcelableExtra(EXTRA_RESULT)

        const val EXTRA_RESULT = "extra_scanning_result"

        override fun createFromParcel(source: Parcel) =
            GmsDocumentScanningResult(source.readParcelable(Pdf::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<GmsDocumentScanningResult>(size)
    }
}
