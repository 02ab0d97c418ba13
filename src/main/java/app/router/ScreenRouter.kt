package app.router

import android.content.Context
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import app.ads2.AdHandler
import app.loader3.CacheManager
import app.loader3.Settings
import app.strings.StringDecoder
import com.rennelio.all.R
import app.codes.ErrorCode as AdErrors
import app.analytics.Placement as AdEvents
import app.error.AdError as EmptyResult
import app.loader.LoadCallback as AdShowListener
import app.ads.AdShowCallback
import app.support.Analytics

class ScreenRouter {
    fun addRoute(screenId: String, appEvent: String, successEvent: String, failEvent: String) {
        val events = HashMap<Int, String>()
        events[0] = appEvent
        events[1] = successEvent
        events[2] = failEvent
        routes[screenId] = events
    }

    fun open(activity: FragmentActivity, screenId: String?, listener: AdShowListener?, params: LinkedHashMap<String, Any>?) {
        showMessage(screenId, 0, params)
        val callback = RouteCallback(listener, this, screenId, params)
        val settings = Settings.instance
        if (screenId.isNullOrBlank()) {
            val error = EmptyResult(AdErrors.INVALID_SCREEN_ID)
            callback.onAdFailed(error)
            callback.notifyFailure(error)
        } else {
            try {
                ShowGuard.instance.ensureReady()
                CacheManager.instance.onShow(activity, screenId, callback)
            } catch (e: Throwable) {
                callback.onAdFailed(e)
                callback.notifyFailure(e)
                Analytics.logError(settings.logTag, AdEvents.ROUTE)
            }
        }
    }

    /** Shows the place's ad over [activity], then runs [onDone] once it is over or when there is none. */
    fun open(activity: FragmentActivity, screenId: String?, onDone: () -> Unit, params: LinkedHashMap<String, Any>?) {
        open(activity, screenId, DoneListener(onDone), params)
    }

    fun execute(activity: FragmentActivity, screenId: String?, onDone: () -> Unit, params: LinkedHashMap<String, Any>?) =
        open(activity, screenId, onDone, params)

    fun showMessage(screenId: String?, stage: Int, params: LinkedHashMap<String, Any>?) {
        val stageEvents = routes[screenId] ?: return
        val key = stageEvents[stage] ?: return
        Analytics.logEvent(key, AdEvents.ROUTE, params)
    }

    fun launch(
        host: Any,
        screenId: String,
        info: AdShowCallback,
        layoutId: Int = R.layout.app_ad_layout_native,
        context: Context = Analytics.appContext(),
        params: LinkedHashMap<String, Any>? = null,
    ) {
        val request = RouteRequest(context, layoutId, this, screenId, params, info)
        val manager = CacheManager.instance
        val handler = AdHandler(request)
        val ad = manager.findAd(screenId, true)
        if (ad == null)
            handler.reportShowFailed(AdErrors.AD_NOT_FOUND.code, StringDecoder.decode(""))
        else {
            handler.setAdInfo(ad.config)
            handler.key = screenId
            if (handler.tag.isBlank()) {
                handler.tag = screenId
            }
            val start = ad.startTime
            val end = ad.lastUpdate
            handler.requestTime = start
            handler.loadTime = end
            ad.handleResult(host, handler)
        }
    }

    val routes = HashMap<String, Map<Int, String>>()

    // Asks the cache to load the place's ad; the listener hears the result.
    fun load(activity: FragmentActivity, screenId: String, listener: AdShowListener?, params: LinkedHashMap<String, Any>?) {
        showMessage(screenId, 0, params)
        CacheManager.instance.load(activity, screenId, listener ?: AdShowListener())
    }

    companion object {
        @JvmField
        val instance: ScreenRouter = RouterHolder.instance
        @JvmField
        val INSTANCE: ScreenRouter = instance

        @Suppress("UNCHECKED_CAST")
        private fun routeParams(params: Map<*, *>?): LinkedHashMap<String, Any>? =
            params?.let { LinkedHashMap(it as Map<String, Any>) }

        // The forms below take the caller's mask of left-out arguments: bit 3 the layout, bit 4
        // the context, bit 5 the params.
        @JvmStatic
        fun launch(router: ScreenRouter, host: Any, screenId: String, info: AdShowCallback, layoutId: Int,
                   context: Context?, params: Map<*, *>?, mask: Int) {
            router.launch(
                host, screenId, info,
                if (mask and 8 != 0) R.layout.app_ad_layout_native else layoutId,
                if (mask and 16 != 0 || context == null) Analytics.appContext() else context,
                if (mask and 32 != 0) null else routeParams(params)
            )
        }

        @JvmStatic
        @JvmName("launch\$default")
        fun launchWithMask(router: ScreenRouter, host: Any, screenId: String, info: AdShowCallback, layoutId: Int,
                           context: Context?, params: Map<*, *>?, mask: Int) =
            launch(router, host, screenId, info, layoutId, context, params, mask)

        @JvmStatic
        fun showWithDefaults(router: ScreenRouter, host: Any, screenId: String, info: AdShowCallback, layoutId: Int,
                             context: Context?, params: Map<*, *>?, mask: Int) =
            launch(router, host, screenId, info, layoutId, context, params, mask)

        @JvmStatic
        @JvmName("show\$default")
        fun showWithMask(router: ScreenRouter, host: Any, screenId: String, info: AdShowCallback, layoutId: Int,
                         context: Context?, params: Map<*, *>?, mask: Int) =
            launch(router, host, screenId, info, layoutId, context, params, mask)

        // The screen's way out through the place's full-screen ad: Back shows the ad over the
        // activity, then runs onDone once it is over or when there is none. The callback is added
        // at once, so a Back callback that the screen adds after this call is asked first.
        fun show(activity: FragmentActivity, screenId: String, onDone: () -> Unit) {
            activity.onBackPressedDispatcher.addCallback { instance.launch(activity, screenId, DoneCallback(onDone)) }
        }

        fun open(activity: FragmentActivity, screenId: String?, listener: AdShowListener?, params: Map<String, Any?>?) {
            instance.open(activity, screenId, listener, routeParams(params))
        }

        // The screen's way out through the place's ad, as show: Back opens the place, then onDone runs.
        fun open(activity: FragmentActivity, screenId: String?, onDone: () -> Unit, params: Map<String, Any?>?) {
            activity.onBackPressedDispatcher.addCallback { instance.open(activity, screenId, DoneListener(onDone), routeParams(params)) }
        }
    }

    /** Runs [onDone] when the shown ad closes or could not be shown. */
    class DoneCallback(val onDone: () -> Unit) : AdShowCallback() {
        override fun onAdClosed() = onDone()

        override fun onAdShowFailed(code: Int, message: String?) = onDone()
    }

    /** Runs [onDone] when the opened screen's ad is over, shown or not. */
    class DoneListener(val onDone: () -> Unit) : AdShowListener() {
        override fun onResult(resultSuccess: Boolean, avd: Boolean, value: String?) = onDone()

        override fun onFailure(error: Throwable) = onDone()
    }

    init {
        addRoute(RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this,
                RouteBuilder.chain("", this, StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""), ""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""))
    }
}
