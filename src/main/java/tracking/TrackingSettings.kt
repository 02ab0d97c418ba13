package tracking

/** The attribution settings the trackers start with. */
class TrackingSettings {
    var adjustToken: String = ""

    companion object {
        @JvmField
        val instance = TrackingSettings()
    }
}
