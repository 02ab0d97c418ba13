package app.data2

import codec.StringCodec
import com.anythink.basead.exoplayer.d.q_2
import textbuild.BuilderText

data class StringPair(
    @JvmField val key: String,
    @JvmField val value: String
) {
    /**
     * Builds the text from the key and the value; the closing parenthesis is added after the
     * value.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringCodec.decode("lL3dtMuykbzX45Q="))
        BuilderText.appendPart(builder, key, "fW7lr87Azo4=")
        return q_2.p(builder, value, ')')
    }
}
