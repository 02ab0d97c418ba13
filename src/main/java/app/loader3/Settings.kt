package app.loader3

/** Settings of the ad routes: the event name their errors are logged under. */
class Settings {
    var logTag: String = "ad_route_error"

    companion object {
        @JvmField
        val instance = Settings()
    }
}
