package app.callback

import android.content.Context
import android.net.ConnectivityManager
import app.support.Analytics

/** Whether an ad that needs the network may be asked for now: the device has a connection. */
class AccessCheck {
    fun check(): Boolean {
        val manager = Analytics.mainApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }

    companion object {
        @JvmField
        val instance = AccessCheck()
    }
}
