package app.analytics

/** One named value sent along with an event. */
class EventParam(val name: String, val value: Any?) {
    override fun toString(): String = "$name=$value"
}
