package app.adresult

import android.app.Activity
import ads.nativead.BaseRequest
import app.ads.InterstitialListener
import app.ads2.AdHandler

/**
 * Records a native ad shown full screen over [activity]: its show on [handler] (tied to [activity], which releases
 * the ad when it ends), then its close. [kind] is the loader's own tag (0 AdMob, 1 LevelPlay).
 */
class ShowResultAction(
    val handler: AdHandler,
    val activity: Activity,
    val request: BaseRequest,
    val kind: Int
) : InterstitialListener {
    override fun onShown(screen: Activity) {
        handler.reportShown(activity, request.fromCache, request)
    }

    override fun onClosed() {
        handler.reportClose()
    }
}
