package parser

import org.json.JSONArray
import org.json.JSONObject

/** Turns a remote config value into what it holds: a JSON object or array, a number, a boolean, or the text. */
class ValueParser {
    fun parse(raw: String?): Any? {
        val text = raw?.trim() ?: return null
        if (text.isEmpty()) return null
        return when {
            text.startsWith("{") -> runCatching { JSONObject(text) }.getOrDefault(text)
            text.startsWith("[") -> runCatching { JSONArray(text) }.getOrDefault(text)
            text.equals("true", true) -> true
            text.equals("false", true) -> false
            else -> text.toLongOrNull() ?: text.toDoubleOrNull() ?: text
        }
    }
}
