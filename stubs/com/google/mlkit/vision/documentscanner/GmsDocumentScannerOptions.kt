// Stand-in for ML Kit's GmsDocumentScannerOptions (the document scanner is a camera device, not served).
package com.google.mlkit.vision.documentscanner

class GmsDocumentScannerOptions private constructor(builder: Builder) {
    val galleryImportAllowed: Boolean = builder.galleryImportAllowed
    val pageLimit: Int = builder.pageLimit
    val resultFormats: IntArray = builder.resultFormats

    class Builder {
        internal var galleryImportAllowed = false
        internal var pageLimit = 1
        internal var resultFormats = intArrayOf(RESULT_FORMAT_JPEG)

        fun setGalleryImportAllowed(allowed: Boolean): Builder = apply { galleryImportAllowed = allowed }

        fun setPageLimit(limit: Int): Builder = apply {
            require(limit >= 1) { "pageLimit should be be greater than or equal to 1" }
            pageLimit = limit
        }

        fun setResultFormats(format: Int, vararg moreFormats: Int): Builder = apply {
            resultFormats = intArrayOf(format, *moreFormats)
        }

        fun build(): GmsDocumentScannerOptions = GmsDocumentScannerOptions(this)
    }

    companion object {
        const val RESULT_FORMAT_JPEG = 101
        const val RESULT_FORMAT_PDF = 102
    }
}
