package ads.nativead

import adconfig.AdConfig
import app.support.Analytics
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import counters.Counter
import app.strings.StringDecoder
import app.analytics.Placement as AnalyticsEvent
import app.model3.RequestConfig
import adcore.AdPlatform
import prefs.Preference as DataHolder
import app.ads2.AdEventListener
import app.ads2.AdHandler

abstract class BaseRequest {
    lateinit var config: RequestConfig
    var loaded = false
    var lastUpdate = 0L
    var startTime = 0L
    var key = ""
    // Whether this ad came from the cache rather than a fresh load, under the names the network loaders read.
    val currentLoaded get() = loaded
    val fromCache get() = loaded

    fun prepareRequest(
        platform: AdPlatform,
        source: Any?,
        handler: AdHandler,
        onSuccess: () -> Unit
    ): NativeAdViewBinder? {
        if (source == null) return null
        onSuccess.invoke()
        val adConfig = AdConfig(platform, config.params, source)
        val factory = handler.adListener
        val adAdapter = factory?.create(adConfig)
        if (adAdapter != null) {
            adAdapter.adListener = handler
        }
        return adAdapter
    }

    suspend fun execute(host: FragmentActivity, config: RequestConfig, listener: AdEventListener): Any? {
        this.startTime = System.currentTimeMillis()
        this.key = "${config.id}${this.startTime}"
        this.config = config

        val handler = listener as AdHandler
        StringDecoder.decode("")
        StringDecoder.decode("")
        var adNetwork = ""
        val info = handler.adInfo
        if (info != null) {
            adNetwork = info.unitId ?: ""
        }

        // Counts the requests made for this ad unit.
        val counter = Counter(String.format(StringDecoder.decode(""), adNetwork), 0)
        counter.set((counter.get() as Number).toInt() + 1)

        val params = mutableMapOf(Pair(StringDecoder.decode(""), handler.adInfo?.unitId))
        Analytics.logEvent(handler.key, AnalyticsEvent.AD_REQUEST, extras = params, callback = null)

        val kv = DataHolder(
            String.format(StringDecoder.decode(""), handler.tag),
            0L
        )
        kv.writePreference(System.currentTimeMillis())

        handler.loadListener?.onStart()

        return doExecute(host, config, listener)
    }

    abstract fun onStop()

    fun release() = onStop()

    abstract suspend fun doExecute(host: FragmentActivity, config: RequestConfig, listener: AdEventListener): Any?

    abstract fun handleResult(result: Any?, adHandler: AdHandler)

    companion object {
        // Moves the view out of its current parent and makes it the only child of the group.
        @JvmStatic
        fun attachView(group: ViewGroup, view: View) {
            if (view.parent is ViewGroup) {
                val parent = view.parent
                (parent as ViewGroup).removeView(view)
            }
            group.removeAllViews()
            group.addView(view)
        }
    }
}
