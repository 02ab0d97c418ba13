package app.ads

import android.app.Activity

/** Hears what happens to a native ad shown full screen. */
interface InterstitialListener {
    fun onShown(activity: Activity)

    fun onClosed()
}
