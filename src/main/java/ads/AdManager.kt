package ads

import adprovider.AdIdProvider
import androidx.fragment.app.FragmentActivity
import app.ads.AdShowCallback
import app.codes.ErrorCode
import app.config2.AppConfig
import app.router.ScreenRouter

/** The app's entry to its ads: takes the ad settings and asks for the ad of a place. */
class AdManager {
    /** The remote setting the ad settings are read from. */
    var configKey: String = ""

    /** Gives the unit ids of the app's ad formats. */
    var idProvider: AdIdProvider? = null

    /** Applies the ad settings: places, their units by network and weight, and their limits. */
    fun applyConfig(config: String) {
        AppConfig.DEFAULT.parseConfig(config)
    }

    /**
     * Shows the full-screen ad of [placement] over [activity] when [enabled]; otherwise, or when no
     * ad comes, [callback] hears the failure so the screen goes on.
     */
    fun request(activity: FragmentActivity, placement: String, callback: AdShowCallback, enabled: Boolean) {
        if (!enabled) {
            callback.onAdShowFailed(ErrorCode.DISABLED.code, ErrorCode.DISABLED.name)
            return
        }
        ScreenRouter.instance.launch(activity, placement, callback)
    }

    companion object {
        @JvmField
        val instance = AdManager()

        @JvmStatic
        fun logConfig(config: String?) = AppConfig.logLongText(config)
    }
}
