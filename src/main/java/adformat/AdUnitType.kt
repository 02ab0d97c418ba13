package adformat

/** The ad formats the app has unit ids for. */
enum class AdUnitType(val id: Int) {
    BANNER(1),
    INTERSTITIAL(2),
    NATIVE(3),
}
