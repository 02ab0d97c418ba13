package text

import app.strings.StringDecoder

object Formatter {
    /** Appends [value] and then the separator that follows it in a toString. */
    @JvmStatic
    fun appendPair(builder: StringBuilder, value: Any?, separator: String): StringBuilder =
        builder.append(value).append(StringDecoder.decode(separator))

    @JvmStatic
    fun appendField(builder: StringBuilder, value: Any?, separator: String): StringBuilder =
        appendPair(builder, value, separator)
}
