/*
 * Holds tunable timings, a progress duration, popup switches, per-type popup configs and coded
 * string pairs, all starting at built-in defaults. apply overlays a parsed JSON object onto them
 * in place, so one instance keeps any value the JSON omits and each call can patch just a few
 * fields.
 */
package app.config

import org.json.JSONObject

/** The app's tunable settings: defaults here, replaced by the remote feature config when it has them. */
class Settings {
    @JvmField val timing = Timing()
    @JvmField val flow = FlowTiming()
    @JvmField val ui = Ui()
    @JvmField val popupSettings = PopupSettings()
    @JvmField var popupEnabled = true
    /**
     * Coded string pairs, empty until apply fills them from the JSON "entries" arrays; being a
     * linked map, it iterates in insertion order.
     */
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
        /** The popup types that PopupController posts (1, 2 and 3): all day, an hour apart, one of each a day. */
        @JvmField val entries: MutableMap<Int, app.popup.PopupConfig> =
            linkedMapOf(1 to allDay(), 2 to allDay(), 3 to allDay())

        companion object {
            fun allDay() = app.popup.PopupConfig(true, 0, 24, 60L, 1)
        }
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
        // Read from the top level of the JSON, not from a nested "ui" object.
        ui.progress.duration = json.optLong("progressDuration", ui.progress.duration)
        popupEnabled = json.optBoolean("popupEnabled", popupEnabled)
        json.optJSONObject("popupSettings")?.let {
            popupSettings.enabled = it.optBoolean("enabled", popupSettings.enabled)
            popupSettings.maxPerDay = it.optInt("maxPerDay", popupSettings.maxPerDay)
            it.optJSONObject("entries")?.let { entries ->
                for (type in entries.keys()) {
                    // Each entry's value must be a JSON object, or getJSONObject throws and apply
                    // stops there, with the earlier changes already made.
                    val entry = entries.getJSONObject(type)
                    // A numeric key not yet present first gets a fresh all-day config, and then
                    // only the fields the entry names change: {"4":{"dailyLimit":2}} adds type 4
                    // with the all-day values and a limit of 2. A non-numeric key throws
                    // NumberFormatException.
                    val config = popupSettings.entries.getOrPut(type.toInt()) { PopupSettings.allDay() }
                    config.enabled = entry.optBoolean("enabled", config.enabled)
                    config.startHour = entry.optInt("startHour", config.startHour)
                    config.endHour = entry.optInt("endHour", config.endHour)
                    config.intervalMinutes = entry.optLong("intervalMinutes", config.intervalMinutes)
                    config.dailyLimit = entry.optInt("dailyLimit", config.dailyLimit)
                }
            }
        }
        json.optJSONObject("entries")?.let {
            for (code in it.keys()) {
                val entry = it.getJSONArray(code)
                // A later call replaces the pair for a code already present. A missing slot gives
                // optString's empty string rather than null, and a non-numeric code throws.
                entries[code.toInt()] = Pair(entry.optString(0), entry.optString(1))
            }
        }
    }
}
