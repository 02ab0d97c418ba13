// Stand-in for ML Kit's GmsDocumentScannerOptions.Builder (shrunk name kept as the code imports it).
package se

class a_2 {
    /** gallery import allowed */
    @JvmField var a: Boolean = false
    /** page limit */
    @JvmField var b: Int = 1
    /** result formats (101 JPEG, 102 PDF) */
    @JvmField var c: IntArray = intArrayOf(101)

    fun a(): a_2 {
        require(b >= 1) { "pageLimit should be be greater than or equal to 1" }
        require(c.isNotEmpty()) { "at least one result format" }
        return this
    }
}
