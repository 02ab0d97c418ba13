package app.text

object Callback {
    /** Appends the last field's [value] and the [end] that closes a toString, and returns the text. */
    @JvmStatic
    fun appendLast(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun closeWithInt(builder: StringBuilder, value: Int, end: Char): String = appendLast(builder, value, end)
}
