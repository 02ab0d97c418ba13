package app.router

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.ads2.AdHandler
import app.loader3.CacheManager
import app.loader3.Settings
import builder.RouteBuilder
import app.strings.StringDecoder
import com.rennelio.all.R
import errors.AdErrors
import events.AdEvents
import failures.EmptyResult
import guard.ShowGuard
import listeners.AdShowListener
import tracking.Analytics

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

    fun showMessage(screenId: String?, stage: Int, params: LinkedHashMap<String, Any>?) {
        val stageEvents = routes[screenId] ?: return
        val key = stageEvents[stage] ?: return
        Analytics.logEvent(key, AdEvents.ROUTE, params)
    }

    fun launch(
        host: Any,
        screenId: String,
        info: StringDecoder,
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
            handler.setAdInfo(ad.getConfig())
            handler.key = screenId
            if (handler.placement.isBlank()) {
                handler.placement = screenId
            }
            val start = ad.start
            val end = ad.end
            handler.requestTime = start
            handler.loadTime = end
            ad.handleResult(host, handler)
        }
    }

    val routes = HashMap<String, Map<Int, String>>()

    companion object {
        @JvmField
        val instance: ScreenRouter = RouterHolder.instance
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
