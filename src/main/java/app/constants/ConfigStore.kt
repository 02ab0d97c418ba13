/*
 * Parses a flat JSON object and writes each non-blank value into a StringPreference under the same
 * key. When encrypted is set, each value first goes through decrypt. readValue reads one such
 * value back through the same kind of delegate. The companion's instance comes from AdConstants,
 * and DEFAULT is that same object.
 */
package app.constants

import app.constants.StringPreference as DataHolder
import app.constants.AdConstants as ConfigStoreHolder
import app.strings.StringDecoder
import kotlin.Any as Constants
import org.json.JSONObject

internal class ConfigStore {
    companion object {
        @JvmField
        val constants = Constants()

        @JvmField
        val instance: ConfigStore = ConfigStoreHolder.instance

        @JvmField
        val DEFAULT: ConfigStore = instance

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

    /** The remote config key whose JSON this store loads. */
    var source: String
        get() = key
        set(value) { key = value }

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
                // encrypted must be set before loadJson is called, since it is checked for each
                // entry as it is written.
                if (encrypted) v = decrypt(v)
                // each non-blank entry is stored under its own key
                var value: String by DataHolder(k, "")
                value = v
            }
            // Reached only if the whole object was processed; on an exception the previous json
            // stays, while entries already written remain stored.
            this.json = json
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
