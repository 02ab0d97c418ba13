/*
 * Loads and shows one ad, with `type` choosing the kind: 0 is an IronSource banner, 1 is an
 * ATBannerView banner, and any other value is an ATInterstitial. doExecute creates the ad, stores
 * it in `ad` and a listener in `listener`, and then suspends. Only that listener is handed the
 * continuation, so only it can end the suspension. handleResult later reads both fields to attach
 * or show the ad and reports outcomes to the AdHandler, so it depends on doExecute having run
 * first. onStop releases the fields; after that, the banner types report NOT_READY.
 */
package app.ads4

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.anythink.banner.api.ATBannerView
import com.anythink.interstitial.api.ATInterstitial
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import ads.nativead.BaseRequest
import app.adlisteners.InterstitialAdCallback
import app.ads2.AdEventListener
import app.ads2.AdHandler
import app.codes.ErrorCode as AdPlatform
import app.model3.RequestConfig
import app.strings.StringDecoder
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * `type` is fixed at construction and picks the branch in every method, so `ad` and `listener`
 * hold objects that match the branch that casts them.
 */
class BannerAdAdapter(val type: Int) : BaseRequest() {

    /**
     * Holds an IronSourceBannerLayout, ATBannerView or ATInterstitial depending on `type`; it is
     * untyped so one field serves all three, and each use casts it back.
     */
    var ad: Any? = null
    var listener: Any? = null

    override fun onStop() {
        // Both banner branches clear `ad` and `listener`, so a later handleResult reports
        // NOT_READY; the interstitial branch clears only `listener`, and `ad` keeps the loaded
        // ATInterstitial.
        when (type) {
            0 -> {
                // IronSource banners are released through IronSource.destroyBanner, and the
                // listener is detached from the layout after that.
                IronSource.destroyBanner(ad as IronSourceBannerLayout?)
                (ad as IronSourceBannerLayout?)?.removeBannerListener()
                ad = null
                listener = null
            }
            1 -> {
                (ad as ATBannerView?)?.destroy()
                ad = null
                listener = null
            }
            else -> this@BannerAdAdapter.listener = null
        }
    }

    override suspend fun doExecute(activity: FragmentActivity, config: RequestConfig, callback: AdEventListener): Any? {
        when (type) {
            0 -> {
                return suspendCancellableCoroutine<Any?> { cont ->
                    listener = AdListenerHolder(this@BannerAdAdapter, cont, callback)
                    val layout = IronSource.createBanner(activity, ISBannerSize.BANNER)
                    // The listener is set on the layout before loadBanner, and it holds `cont` and
                    // `callback`, so load events from this layout can end the suspension.
                    layout.setLevelPlayBannerListener(listener as AdListenerHolder)
                    ad = layout
                    IronSource.loadBanner(layout, config.placementId)
                }
            }
            1 -> {
                return suspendCancellableCoroutine<Any?> { cont ->
                    val banner = ATBannerView(activity.applicationContext)
                    banner.setPlacementId(config.placementId)
                    // On a 1080-pixel-wide screen the banner is 1080 by 168, because 1080 / 6.4 =
                    // 168.75 and toInt() truncates it.
                    val w = banner.getResources().getDisplayMetrics().widthPixels
                    // banner height keeps a 6.4:1 width-to-height ratio
                    val h = (w / 6.4f).toInt()
                    listener = AdListenerHolder(this@BannerAdAdapter, cont, callback)
                    banner.setLayoutParams(FrameLayout.LayoutParams(w, h))
                    // The same width and height are also handed to the SDK as local extras under
                    // two keys.
                    banner.setLocalExtra(mapOf(StringDecoder.decode("") to w, StringDecoder.decode("") to h))
                    banner.setBannerAdListener(listener as AdListenerHolder)
                    banner.loadAd()
                    ad = banner
                }
            }
            else -> {
                return suspendCancellableCoroutine<Any?> { cont ->
                    val inter = ATInterstitial(activity.applicationContext, config.placementId)
                    // The interstitial callback gets only this adapter and `cont` here;
                    // handleResult fills in its activity and handler just before showing.
                    val interstitialCallback = InterstitialAdCallback(this@BannerAdAdapter, cont)
                    this@BannerAdAdapter.listener = interstitialCallback
                    inter.setAdListener(interstitialCallback)
                    inter.load()
                    ad = inter
                }
            }
        }
    }

    override fun handleResult(container: Any?, handler: AdHandler) {
        when (type) {
            0 -> {
                if (container is ViewGroup) {
                    val layout = ad as IronSourceBannerLayout?
                    if (layout != null) {
                        (listener as AdListenerHolder?)?.let { it.handler = handler }
                        attachView(container, layout)
                        // `fromCache` comes from BaseRequest and is passed through so the handler
                        // can tell a cached ad from a fresh one.
                        handler.reportShown(container, fromCache, this@BannerAdAdapter)
                    } else {
                        handler.reportShowFailed(AdPlatform.NOT_READY.code, StringDecoder.decode(""))
                    }
                } else {
                    handler.reportShowFailed(AdPlatform.WRONG_CONTAINER.code, StringDecoder.decode(""))
                }
            }
            1 -> {
                if (container is ViewGroup) {
                    val banner = ad as ATBannerView?
                    if (banner != null) {
                        (listener as AdListenerHolder?)?.let { it.handler = handler }
                        attachView(container, banner)
                        handler.reportShown(container, fromCache, this@BannerAdAdapter)
                    } else {
                        handler.reportShowFailed(AdPlatform.NOT_READY.code, StringDecoder.decode(""))
                    }
                } else {
                    handler.reportShowFailed(AdPlatform.WRONG_CONTAINER.code, StringDecoder.decode(""))
                }
            }
            else -> {
                // Interstitials need a FragmentActivity to show over rather than a view group; any
                // other container is WRONG_CONTAINER.
                if (container is FragmentActivity) {
                    // A stored interstitial that is not yet isAdReady is handled like a missing
                    // one and reported as NOT_READY.
                    val inter = ad as ATInterstitial?
                    if (inter != null && inter.isAdReady) {
                        (listener as InterstitialAdCallback?)?.let {
                            // No reportShown call is made here; the show outcome is left to the
                            // listener, which now holds the activity and the handler.
                            it.activity = container
                            it.callback = handler
                        }
                        (ad as ATInterstitial?)!!.show(container)
                    } else {
                        handler.reportShowFailed(AdPlatform.NOT_READY.code, StringDecoder.decode(""))
                    }
                } else {
                    handler.reportShowFailed(AdPlatform.WRONG_CONTAINER.code, StringDecoder.decode(""))
                }
            }
        }
    }
}
