package app.ads

import adcore.AdPlatform
import ads.config.AdConfig as PrivacyConfig
import ads.nativead.AdRequestHandler
import ads.nativead.BaseRequest
import android.app.Application
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads2.AdEventListener
import app.ads2.AdHandler
import app.config2.AppConfig
import app.loaders.LoaderFactory
import app.model3.ImageSpec
import app.model3.RequestConfig
import app.router.ShowGuard
import app.support.Analytics
import org.robolectric.RuntimeEnvironment
import app.enums.EventTracker
import counters.Counter
import com.google.android.gms.ads.AdView

/** Shared set-up of the ad tests: a clean ad state and small test doubles of a network's loader. */
object AdTestSupport {
    fun reset() {
        Analytics.mainApp = RuntimeEnvironment.getApplication()
        Counter.prefs.value.edit().clear().commit()
        AppConfig.DEFAULT.sectionItems.clear()
        AppConfig.DEFAULT.weightsByKey.clear()
        AppConfig.DEFAULT.settingsByKey.clear()
        app.config.AppConfig.DEFAULT.entries.clear()
        LoaderFactory.instance.loaders.clear()
        EventTracker.instance.queue.clear()
        EventTracker.instance.blockedEvents = emptySet()
        ShowGuard.instance.showing = false
        // The framework's clock (DateUtils.isToday) follows the wall clock the app writes.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        AdView.deliverBlankAds(false)
    }

    fun unit(place: String, unitId: String, network: String = "admob", type: String = "urzj") =
        RequestConfig(place, network, unitId, type, false, "", 100)

    /** Puts [groups] of units, picked by [weights], under [place]. */
    fun place(place: String, weights: List<Int>, vararg groups: List<RequestConfig>) {
        AppConfig.DEFAULT.sectionItems[place] = groups.map { it.toMutableList() }.toMutableList()
        AppConfig.DEFAULT.weightsByKey[place] = weights.toMutableList()
        AppConfig.DEFAULT.settingsByKey[place] = ImageSpec(0, 30, 0L, false, true)
    }

    /**
     * A network loader that notes each unit it is asked for and, like the stand-ins, gets no ad; with [blank] it delivers a
     * [BlankAd]; with [request] it loads through that app loader (and the network's stand-in).
     */
    class NoFillLoader(private val blank: Boolean = false, private val request: (() -> BaseRequest)? = null) : AdRequestHandler() {
        val asked = mutableListOf<String>()

        override fun initialize(app: Application, privacyConfig: PrivacyConfig) {}

        private suspend fun noFill(scope: FragmentActivity, config: RequestConfig, handler: AdHandler): Any {
            synchronized(asked) { asked.add(config.unitId) }
            if (request != null) return request.invoke().execute(scope, config, handler)!!
            if (blank) return BlankAd().execute(scope, config, handler)!!
            throw IllegalStateException("no fill")
        }

        override suspend fun loadVariantOne(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler) = noFill(scope, config, adContainer)
        override suspend fun loadVariantTwo(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler) = noFill(scope, config, adContainer)
        override suspend fun loadVariantThree(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler) = noFill(scope, config, adContainer)
        override suspend fun loadVariantFour(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler) = noFill(scope, config, adContainer)
        override suspend fun loadVariantFive(scope: FragmentActivity, config: RequestConfig, adContainer: AdHandler) = noFill(scope, config, adContainer)
    }

    fun install(loader: AdRequestHandler, platform: AdPlatform = AdPlatform.ADMOB) {
        LoaderFactory.instance.loaders[platform] = loader
    }

    /** A loaded ad that stays in the cache; it is never drawn. */
    class CachedAd(unit: RequestConfig) : BaseRequest() {
        var released = false

        init {
            config = unit
        }

        override fun onStop() {
            released = true
        }

        override suspend fun doExecute(host: FragmentActivity, config: RequestConfig, listener: AdEventListener): Any? = this

        override fun handleResult(result: Any?, adHandler: AdHandler) {}
    }

    /** A loaded blank ad: a plain view put into a container, or a full-screen show over an activity. */
    class BlankAd : BaseRequest() {
        var view: View? = null

        override fun onStop() {}

        override suspend fun doExecute(host: FragmentActivity, config: RequestConfig, listener: AdEventListener): Any =
            this.also { view = View(host) }

        override fun handleResult(result: Any?, adHandler: AdHandler) {
            if (result is ViewGroup) attachView(result, view!!)
            adHandler.trackImpression(result, false, this)
        }
    }
}
