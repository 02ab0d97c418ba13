package adconfig

import adcore.AdPlatform

/** A loaded ad ready to bind: its network, its unit's settings and the network's ad object. */
class AdConfig(val platform: AdPlatform, val params: Map<String, Any?>, val adObject: Any) {
    /** Share (0..100) of binds where the media view stays clickable. */
    val weight: Int get() = (params["weight"] as? Number)?.toInt() ?: 100
}
