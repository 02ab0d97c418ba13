package app.ads

import app.config.AppConfig
import app.model.IntQuad
import app.model3.RequestConfig
import app.strings.decode
import counters.Counter
import prefs.Preference

/**
 * The day caps of one ad unit: the limits its place has in the cap settings (0 = no limit) and the
 * counters the ad events keep for the unit (requests, impressions, clicks, load errors).
 */
class FrequencyConfig(config: RequestConfig) {
    /** When the counters were last cleared. */
    val holder = Preference("ad_counters_day", 0L)

    val limits: IntQuad = AppConfig.DEFAULT.entries[config.placement] as IntQuad? ?: IntQuad(0, 0, 0, 0)

    val first = Counter(String.format("".decode(), config.unitId), 0)
    val second = Counter(String.format("dsHOwcq64LDV2czUqQ==".decode(), config.unitId), 0)
    val third = Counter(String.format("dsHOsc60zLzRzcbbo8c=".decode(), config.unitId), 0)
    val fourth = Counter(String.format("dsHOtMO01bDV2czUqQ==".decode(), config.unitId), 0)
}
