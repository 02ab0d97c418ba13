package adcallbacks

/** App-wide hooks run on every shown and every clicked ad. */
class AdCallbacks {
    var onAdShown: () -> Unit = {}
    var onAdClicked: () -> Unit = {}

    fun adShown() = onAdShown()

    fun adClicked() = onAdClicked()

    companion object {
        @JvmField
        val instance = AdCallbacks()
    }
}
