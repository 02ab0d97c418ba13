package adpolicy

import org.json.JSONObject

/** The ad policy from the remote settings (read under [configKey]); its values are read by name. */
class AdPolicyConfig {
    var configKey: String = ""
    var values = JSONObject()

    /** Takes the policy JSON; text that is not a JSON object leaves the current policy. */
    fun apply(json: String?) {
        if (json.isNullOrBlank()) return
        values = runCatching { JSONObject(json) }.getOrNull() ?: return
    }

    fun getInt(name: String, default: Int): Int = values.optInt(name, default)

    fun getBoolean(name: String, default: Boolean): Boolean = values.optBoolean(name, default)

    companion object {
        @JvmField
        val instance = AdPolicyConfig()
    }
}
