package app.ads

import app.ads2.AdEventListener
import app.ads2.AdHandler

/** Hands the show handler to the native ad listener. */
class ResultCallback(
    private val owner: NativeAdLoader,
    handler: AdHandler
) : () -> Unit {
    /**
     * The handler is stored as an AdEventListener, which is the type the listener's handler takes.
     */
    private val result: AdEventListener = handler

    override fun invoke() {
        // Nothing happens if the owner's listener has already been cleared.
        owner.listener?.handler = result
    }
}
