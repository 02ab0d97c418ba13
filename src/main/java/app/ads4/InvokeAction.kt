package app.ads4

import app.ads2.AdEventListener
import app.ads2.AdHandler

/**
 * Hands [callback] to the native ad listener of [adapter] when invoked.
 */
class InvokeAction(adapter: NativeAdAdapter, handler: AdHandler, kind: Int) : () -> Unit {

    val kind: Int = kind
    val adapter: NativeAdAdapter = adapter
    val callback: AdEventListener = handler

    override fun invoke() {
        when (kind) {
            0 -> adapter.listener?.callback = callback
            else -> adapter.listener?.callback = callback
        }
    }
}
