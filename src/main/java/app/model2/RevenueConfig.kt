package app.model2

import org.json.JSONObject

/** The revenue level thresholds from the remote settings, by key. */
object RevenueConfig {
    @JvmField
    val settings = Settings()

    class Settings {
        private val values = LinkedHashMap<String, Any?>()

        /** Reads every number of [json] as a threshold. */
        fun apply(json: String) {
            val obj = runCatching { JSONObject(json) }.getOrNull() ?: return
            for (key in obj.keys()) {
                values[key] = obj.optDouble(key).toFloat()
            }
        }

        fun asMap(): Map<String, Any?> = values
    }
}
