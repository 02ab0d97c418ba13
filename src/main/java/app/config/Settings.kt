package app.config

import org.json.JSONObject

/** The app's tunable settings: defaults here, replaced by the remote feature config when it has them. */
class Settings {
    @JvmField val timing = Timing()
    @JvmField val flow = FlowTiming()
    @JvmField val ui = Ui()
    @JvmField val popupSettings = PopupSettings()
    @JvmField var popupEnabled = true
    @JvmField val entries: MutableMap<Int, Pair<String?, String?>> = linkedMapOf()

    class Timing {
        @JvmField var duration = 3000L
        @JvmField var dismissDelay = 1500L
        @JvmField var stopDelayMillis = 1000L
        @JvmField var dialogDelay = 1000L
    }

    class FlowTiming {
        @JvmField var delayMs = 1000L
        @JvmField var readyWaitTime = 5000L
    }

    class Ui {
        @JvmField val progress = Progress()
    }

    class Progress {
        @JvmField var duration = 2000L
    }

    class PopupSettings {
        @JvmField var enabled = true
        @JvmField var maxPerDay = 3
        @JvmField val entries: MutableMap<Int, app.popup.PopupConfig> = linkedMapOf()
    }

    /** Reads the members [json] names (by the names above); members it leaves out keep their value. */
    fun apply(json: JSONObject) {
        json.optJSONObject("timing")?.let {
            timing.duration = it.optLong("duration", timing.duration)
            timing.dismissDelay = it.optLong("dismissDelay", timing.dismissDelay)
            timing.stopDelayMillis = it.optLong("stopDelayMillis", timing.stopDelayMillis)
            timing.dialogDelay = it.optLong("dialogDelay", timing.dialogDelay)
        }
        json.optJSONObject("flow")?.let {
            flow.delayMs = it.optLong("delayMs", flow.delayMs)
            flow.readyWaitTime = it.optLong("readyWaitTime", flow.readyWaitTime)
        }
        ui.progress.duration = json.optLong("progressDuration", ui.progress.duration)
        popupEnabled = json.optBoolean("popupEnabled", popupEnabled)
        json.optJSONObject("popupSettings")?.let {
            popupSettings.enabled = it.optBoolean("enabled", popupSettings.enabled)
            popupSettings.maxPerDay = it.optInt("maxPerDay", popupSettings.maxPerDay)
        }
        json.optJSONObject("entries")?.let {
            for (code in it.keys()) {
                val entry = it.getJSONArray(code)
                entries[code.toInt()] = Pair(entry.optString(0), entry.optString(1))
            }
        }
    }
}
