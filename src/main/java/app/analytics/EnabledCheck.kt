package app.analytics

// Bound reference to Telemetry.isEnabled
class EnabledCheck(private val receiver: Telemetry) : () -> Boolean {
    override fun invoke(): Boolean = receiver.isEnabled()
}
