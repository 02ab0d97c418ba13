package adcore

/** The ad networks a unit can come from. */
enum class AdPlatform {
    ADMOB,
    IRONSOURCE,
    MOBVISTA,
    PANGLE;

    companion object {
        @JvmStatic
        fun byName(name: String?): AdPlatform? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
