package app.router

import app.codes.ErrorCode
import app.error.AdError

/** Lets one full-screen ad show at a time. */
class ShowGuard {
    @Volatile
    var showing = false

    fun ensureReady() {
        if (showing) throw AdError(ErrorCode.AD_SHOWING)
    }

    companion object {
        @JvmField
        val instance = ShowGuard()
    }
}
