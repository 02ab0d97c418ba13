package app.constants

import app.data2.DataHolder
import app.strings.StringDecoder
import app.misc.Constants
import org.json.JSONObject

internal class ConfigStore {
    companion object {
        @JvmField
        val constants = Constants()

        @JvmField
        val instance: ConfigStore = ConfigStoreHolder.instance

        @JvmStatic
        fun readValue(holder: DataHolder): String {
            val value: String by holder
            return value
        }

        @JvmStatic
        fun decrypt(value: String): String {
            return value.replace(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    @JvmField
    var encrypted: Boolean = false

    @JvmField
    var json: String = ""

    @JvmField
    var key: String = ""

    fun loadJson(json: String) {
        try {
            val jsonObj = JSONObject(json)
            val keys: MutableIterator<String> = jsonObj.keys()
            while (keys.hasNext()) {
                val k: String = keys.next()
                var v: String? = jsonObj.getString(k)
                if (v.isNullOrBlank()) {
                    continue
                }
                if (encrypted) v = decrypt(v)
                // each non-blank entry is stored under its own key
                var value: String by DataHolder(k, "")
                value = v
            }
            this.json = json
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
