package app.enums

import org.json.JSONObject
import app.strings.StringDecoder

data class KeyValuePair(val key: String?, val value: String?) {

    fun toJson(): String {
        val obj = JSONObject()
        obj.put(StringDecoder.decode(""), key)
        obj.put(StringDecoder.decode(""), value)
        return obj.toString()
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(""))
        builder.append(key)
        builder.append("fW7StsO517bevczIcg==")
        builder.append(value)
        builder.append(')')
        return builder.toString()
    }

}
