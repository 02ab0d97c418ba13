package feature

import app.config.AppConfig
import org.json.JSONObject

/** The remote feature settings: the JSON under [configKey] fills the app's [AppConfig] settings. */
class FeatureConfig {
    var configKey: String = ""
    var debug: Boolean = false
    var rawJson: String = ""
        private set

    fun apply(json: String) {
        if (json.isBlank()) return
        try {
            AppConfig.instance.settings.apply(JSONObject(json))
            rawJson = json
        } catch (e: Exception) {
            if (debug) e.printStackTrace()
        }
    }

    companion object {
        @JvmField
        val instance = FeatureConfig()
    }
}
