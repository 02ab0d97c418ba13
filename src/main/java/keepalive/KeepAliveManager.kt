package keepalive

import app.alive.AliveServiceHelper

/** Keeps the keep-alive service running: restarts it when it stopped, counting the restarts. */
class KeepAliveManager(var restarts: Int) {

    fun ensureRunning() {
        val helper = AliveServiceHelper.instance
        if (!helper.serviceStarted) {
            restarts++
            helper.startAliveService()
        }
    }

    companion object {
        @JvmField
        var instance: KeepAliveManager? = null
    }
}
