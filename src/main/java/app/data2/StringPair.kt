/*
 * Holds an immutable pair of strings, key and value, and its toString puts the key and value
 * between decoded text pieces and ends with a closing parenthesis.
 */
package app.data2

import app.strings.StringDecoder as StringCodec

data class StringPair(
    @JvmField val key: String,
    @JvmField val value: String
) {
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("lL3dtMuykbzX45Q="))
        builder.append(key).append(StringCodec.decode("fW7lr87Azo4="))
        return builder.append(value).append(')').toString()
    }
}
