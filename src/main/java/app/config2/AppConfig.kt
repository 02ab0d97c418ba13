package app.config2

import app.callback.ConfigListener
import app.strings.StringDecoder
import app.model3.ImageSpec
import app.model3.RequestConfig
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AppConfig {

    companion object {

        @JvmField
        val DEFAULT: AppConfig = ConfigDefaults.defaultInstance

        @JvmStatic
        val instance: AppConfig
            get() = DEFAULT

        // 按 3000 字符分块遍历长文本
        @JvmStatic
        fun logLongText(text: String?) {
            val t = text ?: ""
            val chunkSize = 3000
            var length = t.length
            StringDecoder.decode("")
            if (length > chunkSize) {
                var i = 0
                while (length > 0) {
                    val beginIndex = i * chunkSize
                    val endIndex = if (length > chunkSize) beginIndex + chunkSize else t.length
                    val chunk = t.substring(beginIndex, endIndex)
                    length -= chunk.length
                    i++
                }
            }
            StringDecoder.decode("")
        }
    }

    var rawJson: String = ""
    var label: String = ""
    val sectionItems: MutableMap<String, MutableList<MutableList<RequestConfig>>> = mutableMapOf()
    val settingsByKey: MutableMap<String, ImageSpec> = mutableMapOf()
    val weightsByKey: MutableMap<String, MutableList<Int>> = mutableMapOf()


    var primaryHost: String = StringDecoder.decode("")
    var secondaryHost: String = StringDecoder.decode("")
    var tokenHost: String = StringDecoder.decode("")
    var listener: ConfigListener? = null

    // 未配置时返回默认设置
    fun getSetting(key: String): ImageSpec {
        return settingsByKey[key] ?: ImageSpec(0, 30, 0L, false, true)
    }

    // === 解析配置入口 ===
    fun parseConfig(json: String) {
        try {
            val jsonObject = JSONObject(json)
            val itemsArray = jsonObject.getJSONArray(StringDecoder.decode(""))
            parseSections(itemsArray)
            tokenHost = jsonObject.optString(StringDecoder.decode(""))
            primaryHost = jsonObject.optString(StringDecoder.decode(""))
            secondaryHost = jsonObject.optString(StringDecoder.decode(""))
            rawJson = json // ✅ 保存原始 JSON 内容
            listener?.onConfigParsed(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // === 实际解析逻辑 ===
    @Throws(JSONException::class)
    fun parseSections(array: JSONArray) {
        val len = array.length()

        for (idx in 0 until len) {
            val section = array.getJSONObject(idx)

            val key = section.optString(StringDecoder.decode(""), "")
            val count = section.optInt(StringDecoder.decode(""), 0)
            val width = section.optInt(StringDecoder.decode(""))
            val removeBg = section.optBoolean(StringDecoder.decode(""))
            val enabled = section.optBoolean(StringDecoder.decode(""), true)
            val setting = ImageSpec(count, width, section.optLong(StringDecoder.decode("")), removeBg, enabled)

            val weightArray = section.getJSONArray(StringDecoder.decode(""))
            val wlen = weightArray.length()

            val weightList = mutableListOf<Int>()
            val requestGroups = mutableListOf<MutableList<RequestConfig>>()

            for (w in 0 until wlen) {
                val item = weightArray.getJSONObject(w)
                val weight = item.optInt(StringDecoder.decode(""), 100)
                val responses = item.getJSONArray(StringDecoder.decode(""))
                val rlen = responses.length()
                val requestList = mutableListOf<RequestConfig>()

                for (r in 0 until rlen) {
                    val resp = responses.getJSONObject(r)

                    val uri = resp.optString(StringDecoder.decode(""), "")
                    val processName = resp.optString(StringDecoder.decode(""), "")
                    val downloadMethod = resp.optString(StringDecoder.decode(""), "")
                    val exportKey = resp.optString(StringDecoder.decode(""), "")
                    val exportKeyType = resp.optInt(StringDecoder.decode(""), 0)
                    val waterMarked = resp.optBoolean(StringDecoder.decode(""), false)

                    requestList.add(RequestConfig(key, uri, processName, downloadMethod, waterMarked ,exportKey, exportKeyType))
                }

                requestGroups.add(requestList)
                weightList.add(weight)
            }

            weightsByKey[key] = weightList
            sectionItems[key] = requestGroups
            settingsByKey[key] = setting
        }
    }

}
