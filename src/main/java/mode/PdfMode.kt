package mode

/** How the load screen opens the PDFs it is handed. */
enum class PdfMode {
    DEFAULT
}
