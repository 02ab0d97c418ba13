package app.strings

/** The hidden-string hook as an extension: `"...".decode()`. */
fun String.decode(): String = StringDecoder.decode(this)
