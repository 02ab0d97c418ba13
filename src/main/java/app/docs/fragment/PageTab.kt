package app.docs.fragment

/** The library tab a page belongs to: [position] is the document type (0 all, 1 PDF, … 6 images) it lists. */
class PageTab(@JvmField var position: Int)
