package app.loader

import app.callbacks.Cancelable

/** Base of the ad load callbacks: each hook does nothing unless a subclass overrides it. */
open class LoadCallback : Cancelable {
    override fun onStart() {}

    override fun onResult(resultSuccess: Boolean, avd: Boolean, value: String?) {}

    override fun onWarning(warning: Throwable) {}

    override fun onError(th: Throwable) {}

    /** The load gave up: every unit failed or none could be asked. */
    open fun onFailure(error: Throwable) {}
}
