package app.loader3

import app.model3.RequestConfig
import org.json.JSONObject

/** The revenue an ad earned: the amount in dollars, its format, unit, network's ad type and country. */
class TrackEvent(
    val revenue: Double,
    val adFormat: String?,
    val config: RequestConfig?,
    val type: Int,
    val country: String?,
    val unit: String?,
) {
    constructor(unit: String?, config: RequestConfig?, adFormat: String?, type: Int, country: String?, revenue: Double) :
        this(revenue, adFormat, config, type, country, unit)

    override fun toString(): String = JSONObject()
        .put("revenue", revenue)
        .put("format", adFormat)
        .put("unit", unit ?: config?.unitId)
        .put("network", config?.network)
        .put("type", type)
        .put("country", country)
        .toString()
}
