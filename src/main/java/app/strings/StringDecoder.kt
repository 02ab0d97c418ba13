package app.strings

/**
 * The app's hidden-string hook. A plain stand-in: it returns its argument unchanged and decodes
 * nothing (the strings stay hidden).
 */
object StringDecoder {
    @JvmStatic
    fun decode(value: String): String = value

    @JvmStatic
    fun c(value: String): String = value
}
