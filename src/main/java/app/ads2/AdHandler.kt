/*
 * Turns ad lifecycle callbacks (load, load error, impression, click, close, show failure, paid
 * revenue) into analytics events and persisted counters, then forwards each to a listener. The
 * constructor used decides which listener exists: a load callback or a show callback, leaving the
 * other null so calls meant for it do nothing. setAdInfo supplies the config and the analytics key
 * that every event reuses, and requestTime and loadTime are set from outside before the duration
 * buckets are computed. Revenue tracking keeps persisted state across calls: a sub-cent
 * accumulator plus a daily total with its last-update timestamp.
 */
package app.ads2

import ads.nativead.BaseRequest
import app.support.Analytics
import android.text.format.DateUtils
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.loader3.CacheManager
import app.enums.EventTracker
import app.loader3.TrackEvent
import app.model2.RevenueConfig
import app.model2.RevenueLevels
import app.model2.StatsHolder
import app.model2.StatsKey
import app.model3.RequestConfig
import app.loader.LoadCallback
import app.ads.AdShowCallback
import counters.Counter
import app.error.NetworkException
import app.error.ServerException
import app.analytics.Placement as EventNames
import app.ads2.AttachListener
import app.ads2.ImpressionObserver
import app.analytics.EventParam
import prefs.Preference
import app.strings.decode
import app.analytics.Telemetry
import app.analytics.ViewMode
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class AdHandler : AdEventHandler {
    /**
     * Source of the unit id sent with every event and of the ad type used for view modes and
     * listener positions; while null, the unit id is sent as null and counters use an empty id.
     */
    @JvmField var adInfo: RequestConfig? = null
    /**
     * Timestamp in milliseconds; reportResult subtracts it from loadTime to get the load duration.
     */
    var requestTime: Long = 0
    /**
     * Millisecond timestamp of the load; trackImpression measures the time to show against the
     * current clock, and a value of 0 selects the "unknown" bucket there.
     */
    var loadTime: Long = 0
    /**
     * Analytics key passed first to every logEvent call; setAdInfo builds it as platform and
     * placement joined by an underscore.
     */
    var key: String = ""
    val started: AtomicBoolean = AtomicBoolean(false)
    /**
     * Sent as the position parameter of the impression event.
     */
    var tag: String = ""

    var loadListener: LoadCallback? = null
    var adListener: AdShowCallback? = null

    /**
     * Builds a handler for the load flow; adListener stays null, so click, close, show and
     * show-failure forwarding is skipped.
     */
    constructor(loadListener: LoadCallback?) {
        this.loadListener = loadListener
    }

    /**
     * Builds a handler for the show flow; loadListener stays null, so error and result forwarding
     * is skipped.
     */
    constructor(adListener: AdShowCallback?) {
        this.adListener = adListener
    }

    override fun onAdLoaded(request: BaseRequest) {
        // Only acts when the flag had already been raised before this call
        if (started.getAndSet(true)) {
            // The loaded request is cached under its config id, and reportResult then runs with
            // reloadingMode true and the ad type as position.
            CacheManager.instance.put(request.config.id, request)
            reportResult(request.loaded, true, adInfo?.adType)
        }
    }

    /**
     * Increments a persisted per-unit click counter, logs a click event with the same parameter
     * map in both slots, and then notifies the show listener.
     */
    override fun reportClick() {
        "oZK1e6Ov".decode()
        "wLywsqW30rTdWRMA".decode()
        val adId = adInfo?.unitId ?: ""
        val counterKey = String.format("dsHOsc60zLzRzcbbo8c=".decode(), adId)

        val counter = Counter(counterKey, 0)
        // Read, add one, write back: a stored count of 4 becomes 5 under the key formatted with
        // this unit id.
        counter.set((counter.get() as Number).toInt() + 1)

        val analyticsKey = key
        val eventParams = linkedMapOf(
            "wbrQwsi6274=".decode() to adInfo?.unitId
        )
        Analytics.logEvent(analyticsKey, EventNames.AD_CLICK, eventParams, eventParams, null, 36)
        adListener?.onAdClick()
    }

    override fun reportClose() {
        "oZK1e6Ov".decode()
        "wLywsqW32MTXzkYizw==".decode()
        val analyticsKey = key
        val eventParams = linkedMapOf(
            "wbrQwsi6274=".decode() to adInfo?.unitId
        )
        Analytics.logEvent(analyticsKey, EventNames.AD_CLOSE, eventParams, eventParams, null, 36)
        adListener?.onAdClosed()
    }

    /**
     * Only NetworkException and ServerException produce analytics events; any other throwable goes
     * straight to the load listener.
     */
    override fun reportError(e: Throwable) {
        "oZK1e6Ov".decode()
        "wLywsq66yrW4y8DSmrdiFf0=".decode()
        val errorMsg = e.message
        val adId = adInfo?.unitId ?: ""
        val analyticsKey = key

        if (e is NetworkException) {
            // Network failures also bump a per-unit persisted counter, and their second map sends
            // 0 where server failures send detailCode.
            val counterKey = String.format("dsHOtMO01bDV2czUqQ==".decode(), adId)
            val counter = Counter(counterKey, 0)
            counter.set((counter.get() as Number).toInt() + 1)

            val eventParams = linkedMapOf(
                "wbrQwsi6274=".decode() to adInfo?.unitId,
                "tL3Tsw==".decode() to e.code,
                "vsHW".decode() to e.message
            )
            val msgParams = linkedMapOf(
                "tsDhvdSY3Lg=".decode() to e.message,
                "w7PQwdG5".decode() to 0,
                "wbrQwsi6274=".decode() to adInfo?.unitId
            )
            Analytics.logEvent(analyticsKey, EventNames.LOAD_ERROR, eventParams, msgParams, null, 36)
        } else if (e is ServerException) {
            val eventParams = linkedMapOf(
                "wbrQwsi6274=".decode() to adInfo?.unitId,
                "tL3Tsw==".decode() to e.code,
                "vsHW".decode() to e.message
            )
            val msgParams = linkedMapOf(
                "tsDhvdSY3Lg=".decode() to e.message,
                "w7PQwdG5".decode() to e.detailCode,
                "wbrQwsi6274=".decode() to adInfo?.unitId
            )
            Analytics.logEvent(analyticsKey, EventNames.SERVER_ERROR, eventParams, msgParams, null, 36)
        }
        // Runs after the event is logged, whatever the exception type.
        loadListener?.onError(e)
    }

    override fun reportResult(b: Boolean, reloadingMode: Boolean, position: String?) {
        "oZK1e6Ov".decode()
        "wLywsq66yrXXzkYizw==".decode()
        "QAr7scOu0bav".decode()

        val analyticsKey = key
        // Despite the name, the difference is in milliseconds, and the thresholds below are
        // millisecond values too.
        val durationSeconds = loadTime - requestTime
        // Up to 5000 ms gives one fixed label, up to 15000 ms gives whole seconds, and anything
        // longer gives a second fixed label; for example 1000 to 13700 is 12700 ms, which gives
        // "12". A negative difference falls into the first band.
        val durationTag = when {
            durationSeconds <= TimeUnit.SECONDS.toMillis(5) -> "gXuk".decode()
            durationSeconds <= TimeUnit.SECONDS.toMillis(15) -> (durationSeconds / 1000).toString()
            else -> "goOa".decode()
        }

        val eventParams = linkedMapOf(
            "wbrQwsi6274=".decode() to adInfo?.unitId,
            "xbfcsw==".decode() to durationTag,
            "tK/Stsc=".decode() to b
        )
        val eventParamsSimple = linkedMapOf("wbrQwsi6274=".decode() to adInfo?.unitId)
        Analytics.logEvent(analyticsKey, EventNames.LOAD_RESULT, eventParams, eventParamsSimple, null, 36)
        loadListener?.onResult(b, reloadingMode, position)
    }

    /**
     * Forwards to the show listener only; no event is logged for a show failure.
     */
    override fun reportShowFailed(code: Int, message: String?) {
        "oZK1e6Ov".decode()
        "wLywsrWz2Mi4y8DSmrdiFf0=".decode()
        "QAr7u8e+3LLZz5Q=".decode()
        adListener?.onAdShowFailed(code, message)
    }

    override fun trackImpression(adView: Any?, b: Boolean, baseRequest: BaseRequest) {
        // An activity gets a lifecycle observer and a ViewGroup gets an attach-state listener; any
        // other type, or null, gets neither, but counting and logging still run.
        adView?.apply {
            if (this is FragmentActivity) {
                lifecycle.addObserver(ImpressionObserver(this@AdHandler, baseRequest, this@apply))
            } else if (this is ViewGroup) {
                addOnAttachStateChangeListener(AttachListener(baseRequest, 2))
            }
        }

        "oZK1e6Ov".decode()
        "wLywsrWz2MjXzkYizw==".decode()
        "QAr7scOu0bav".decode()

        val currentAdId = adInfo?.unitId ?: ""
        val impressionKey = String.format("dsHOwcq64LDV2czUqQ==".decode(), currentAdId)
        val impressionCounter = Counter(impressionKey, 0)
        // Persisted per-unit impression count, incremented by read-and-write like the click
        // counter.
        impressionCounter.set((impressionCounter.get() as Number).toInt() + 1)

        val analyticsKey = key
        val config = adInfo
        val positionTag = tag
        val loadTimeMs = loadTime
        val now = System.currentTimeMillis()
        val loadToShowDuration = now - loadTimeMs

        // Time from load to show is placed in minute bands; loaded 7 minutes ago is 420000 ms,
        // which fails the 5-minute test and passes the 10-minute one. A load time of 0, or one
        // that is not before now, gives the fallback label.
        val durationTag = if (loadTimeMs > 0 && loadToShowDuration > 0) {
            val sec = TimeUnit.MINUTES
            when {
                loadToShowDuration <= sec.toMillis(1) -> "gXug".decode()
                loadToShowDuration <= sec.toMillis(5) -> "gnyff4+A".decode()
                loadToShowDuration <= sec.toMillis(10) -> "hnyff498mQ==".decode()
                loadToShowDuration <= sec.toMillis(15) -> "gn6dfpN4moY=".decode()
                loadToShowDuration <= sec.toMillis(20) -> "goOdfpN4m4E=".decode()
                loadToShowDuration <= sec.toMillis(25) -> "g36dfpN4m4Y=".decode()
                loadToShowDuration <= sec.toMillis(30) || loadToShowDuration <= sec.toMillis(30) -> "g4OdfpN4nIE=".decode()
                loadToShowDuration <= sec.toMillis(35) -> "hH6dfpN4nIY=".decode()
                else -> "hIOdfpN2".decode()
            }
        } else {
            "tsDhvdQ=".decode()
        }

        val eventParams = linkedMapOf(
            "wbrQwsi6274=".decode() to config?.unitId,
            "tK/Stsc=".decode() to b,
            "xLbexba01rY=".decode() to durationTag,
            "wbrQscc=".decode() to positionTag
        )
        val eventParamsSimple = linkedMapOf("wbrQwsi6274=".decode() to config?.unitId)
        Analytics.logEvent(analyticsKey, EventNames.IMPRESSION, eventParams, eventParamsSimple, null, 36)

        val statsTracker = EventTracker.instance.statsTracker
        if (statsTracker != null) {
            // The ad type picks one of three view modes; any other type becomes OTHER, and OTHER
            // has no counter, so nothing further is recorded for it.
            val mode = when (config?.adType) {
                "urzj".decode() -> ViewMode.PRIMARY
                "v6/jt9iw".decode() -> ViewMode.SECONDARY
                "s6/dvMe9".decode() -> ViewMode.TERTIARY
                else -> ViewMode.OTHER
            }
            val holder = statsTracker as StatsHolder
            val counterName = when (mode) {
                ViewMode.PRIMARY -> "urzOr8aq3Lnh4Q=="
                ViewMode.TERTIARY -> "s6/dvMe9yLLWycrOpMo="
                ViewMode.SECONDARY -> "v6/Or8aq3Lnh4Q=="
                else -> null
            }
            if (counterName != null) {
                val counterKey = counterName.decode()
                val statsKey = StatsKey(counterKey)
                // Only the first ten impressions of each kind are reported
                if (StatsHolder.count(statsKey) < 10) {
                    // The count plus one is written back under the same key, then re-read; the
                    // re-read value is appended to the key to name the telemetry event, so a count
                    // of 3 gives the key followed by "3".
                    val next = StatsHolder.count(statsKey) + 1
                    Preference(counterKey, 0).set(next)
                    val count = StatsHolder.count(statsKey)
                    // Telemetry is sent only when the holder has a reporter, but the count is
                    // stored either way.
                    if (count in 1..10 && holder.reporter != null) {
                        Telemetry.log(Telemetry.instance, counterKey + count, EventNames.CUSTOM, null, null, null, 48)
                    }
                }
            }
        }

        // Notified last, after counters and events have been written.
        adListener?.onAdShown(b, adInfo?.adType)
    }

    override fun trackRevenue(type: Int, amount: Long, unit: String?, adFormat: String?, country: String?) {
        // amount is divided by one million, so 2500 becomes 0.0025 dollars.
        val revenueUsd = amount.toDouble() / 1_000_000
        "oZK1e6Ov".decode()
        "wLy/r8u53Zboz8XaJA8N".decode()
        val analyticsKey = key
        val config = adInfo

        Analytics.logEvent(
            analyticsKey, EventNames.REVENUE, null, null,
            TrackEvent(revenueUsd, adFormat, config, type, country, unit), 28
        )

        // Revenue is accumulated until it reaches one cent, then reported and reset
        val keyAccumulated = "x6/bw8eqyrQ=".decode()
        val adHolder = Preference(keyAccumulated, 0L)
        // The accumulator is stored as the raw bits of a Double inside a Long preference, so it
        // must be read back with Double.fromBits and written with toRawBits.
        val accumulatedValue = Double.fromBits((adHolder.readPreference() as Number).toLong()) + revenueUsd

        // For example, a stored 0.008 plus 0.0025 gives 0.0105, which is reported in full and
        // reset to 0.0; a total of 0.009 would just be stored.
        if (accumulatedValue >= 0.01) {
            adHolder.writePreference(0.0.toRawBits())
            Analytics.logEvent(
                analyticsKey, EventNames.CUSTOM, null, null,
                TrackEvent(unit, config, adFormat, type, country, accumulatedValue), 28
            )
        } else {
            adHolder.writePreference(accumulatedValue.toRawBits())
        }

        val statsTracker = EventTracker.instance.statsTracker
        if (statsTracker != null) {
            val holder = statsTracker as StatsHolder
            val dailyTotal = Preference("lY+4mruqtaXI".decode(), 0.0f)
            val lastUpdate = Preference("lY+4mruqtaXIyau5".decode(), 0L)
            // Daily total held as a Float together with the time it was last written;
            // DateUtils.isToday decides whether that stored total still counts.
            var previousTotal = (dailyTotal.get() as Number).toFloat()
            // The running total starts over on a new day
            if (!DateUtils.isToday((lastUpdate.get() as Number).toLong())) {
                previousTotal = 0.0f
            }
            val newTotal = revenueUsd.toFloat() + previousTotal
            dailyTotal.set(newTotal)
            lastUpdate.set(System.currentTimeMillis())

            val levelThresholds = LinkedHashMap<Int, Float>()
            // Each level value forms a config key; only positive configured values are kept, keyed
            // by 1-based list position, not by the level value itself.
            RevenueLevels.levels.forEachIndexed { index, level ->
                val configured = RevenueConfig.settings.asMap()["xb3f".decode() + (level as Number).toInt()] as Float?
                val threshold = configured ?: -1.0f
                if (threshold > 0.0f) {
                    levelThresholds[index + 1] = threshold
                }
            }
            // null when no level has a positive threshold, which skips all level reporting.
            val thresholds = if (levelThresholds.isEmpty()) null else levelThresholds

            "NM7/j6V9njTy+w==".decode()
            thresholds?.toString()
            if (thresholds != null) {
                // Levels whose threshold was crossed by this payment
                val reached = LinkedHashMap<Int, Float>()
                for ((level, threshold) in thresholds) {
                    "NM7/j6V9njTy+w==".decode()
                    "xbbhs9Wz2L3WpA==".decode()
                    "fb7hs9i02MblpA==".decode()
                    "fbHkwNSw18Ws".decode()
                    // A level counts once, when this payment moves the total from below its
                    // threshold to at or above it; with thresholds 0.05 and 0.10, a move from 0.04
                    // to 0.12 reaches both.
                    if (previousTotal < threshold && newTotal >= threshold) {
                        reached[level] = threshold
                    }
                }
                for ((level, threshold) in reached) {
                    // Positions 1 to 5 map to fixed event keys; any higher position returns from
                    // trackRevenue, so later reached levels are not reported.
                    val eventKey = when (level) {
                        1 -> "krK7oriquL/XrrjflKfiyZSduszkxNm/wg=="
                        2 -> "krK7oriquL/XrrjflKfiyZWduszkxNm/wg=="
                        3 -> "krK7oriquL/XrrjflKfiyZaduszkxNm/wg=="
                        4 -> "krK7oriquL/XrrjflKfiyZeduszkxNm/wg=="
                        5 -> "krK7oriquL/XrrjflKfiyZiduszkxNm/wg=="
                        else -> return
                    }
                    val eventName = eventKey.decode()
                    "NM7/j6V9ng==".decode()
                    "xb3Wtc6wiQ==".decode()
                    // The daily total has already been stored, so a missing reporter only drops
                    // the event and never the tally.
                    if (holder.reporter != null) {
                        val paramName = "pqGz".decode()
                        Telemetry.log(
                            Telemetry.instance, eventName, EventNames.CUSTOM, null, null,
                            EventParam(paramName, threshold), 24
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the config and rebuilds key from it; a null config gives the key "null_null" through
     * Kotlin string templates.
     */
    fun setAdInfo(config: RequestConfig?) {
        adInfo = config
        key = "${config?.platform}_${config?.placement}"
    }

}
