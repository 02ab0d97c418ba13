// Stand-in for ML Kit's GmsDocumentScannerOptions (shrunk name kept as the code imports it).
package se

class b_2(builder: a_2) {
    val galleryImportAllowed: Boolean = builder.a
    val pageLimit: Int = builder.b
    val resultFormats: IntArray = builder.c.copyOf()
}
