package app.model3

import adcore.AdPlatform

/**
 * One ad unit from the ad settings: the place it serves, the network that fills it, the unit id
 * there, the ad type, and the share of clicks the media view takes.
 */
class RequestConfig(
    val placement: String,
    val network: String,
    val unitId: String,
    val adType: String,
    val useNetworkExtras: Boolean,
    val appId: String,
    val weight: Int,
) {
    val id: String get() = "${placement}_$unitId"
    val type: String get() = adType
    val adUnitId: String get() = unitId
    val adUnit: String get() = unitId
    val placementId: String get() = unitId
    val platform: AdPlatform? get() = AdPlatform.byName(network)
    /** The app key a network loader sets on this unit (PangleSdkAdapter, when its settings are enabled). */
    var appKey: String = appId
    val params: Map<String, Any?> get() = linkedMapOf("appId" to appId, "weight" to weight)
}
