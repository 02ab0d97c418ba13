package app.loader3

import androidx.fragment.app.FragmentActivity
import app.ads.AdShowCallback
import app.ads2.AdHandler
import app.callback.AccessCheck
import app.codes.ErrorCode
import app.config2.AppConfig
import prefs.Preference as DataHolder
import app.error.AdError
import app.loader.LoadCallback as AdListener
import app.loaders.LoaderFactory
import ads.nativead.BaseRequest as BaseRequest2
import app.strings.StringDecoder
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.properties.Delegates
import kotlin.random.Random
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

class CacheManager {

    companion object {
        @JvmField
        val instance = CacheManagerHolder.instance
        val properties = arrayOf<KProperty<*>>(
            PropertyReference1Impl(CacheManager::class.java, StringDecoder.decode(""), StringDecoder.decode(""), 0)
        )
        val delegate = Delegates.notNull<Any>()
    }

    val scope = CoroutineScope(Dispatchers.IO)
    val queues: MutableMap<Int, ConcurrentLinkedQueue<BaseRequest2>> = ConcurrentHashMap()
    val indexMap = ConcurrentHashMap<Any, Any>()

    // Puts a loaded request back into the queue of its quality level
    fun recycle(key: String, request: BaseRequest2) {
        request.lastUpdate = System.currentTimeMillis()
        val recycleSetting = AppConfig.DEFAULT.getSetting(key)
        val qualityValue = recycleSetting.quality
        val targetQueue = synchronized(queues) {
            queues.getOrPut(qualityValue) { ConcurrentLinkedQueue<BaseRequest2>() }
        }
        targetQueue.offer(request)
    }

    // Takes or peeks a cached request; one older than the rotation time is dropped
    fun obtain(key: String, pop: Boolean): BaseRequest2? {
        val setting = AppConfig.DEFAULT.getSetting(key)
        if (!setting.visible)
            return null
        if (setting.enabled && !AccessCheck.instance.check())
            return null
        val defaultQueue = queues[setting.quality]
        val obtained = if (pop) {
            defaultQueue?.poll()
        }
        else {
            defaultQueue?.peek()
        }
        if (obtained == null)
            return null
        val lastMoment = obtained.lastUpdate
        var sinceLast = System.currentTimeMillis() - lastMoment
        var timeLimit = TimeUnit.MINUTES.toMillis(setting.rotation)
        if (sinceLast > timeLimit) {
            defaultQueue?.remove(obtained)
            return null
        }
        return obtained
    }

    // Keeps a freshly loaded ad for its place
    fun put(key: String, request: BaseRequest2) = recycle(key, request)

    // The cached ad of a place, taken out when pop is set
    fun findAd(key: String, pop: Boolean): BaseRequest2? = obtain(key, pop)

    // Shows the place's cached full-screen ad in the activity; without one the callback hears why
    fun onShow(activity: FragmentActivity, key: String, callback: AdShowCallback) {
        val adHandler = AdHandler(callback)
        adHandler.tag = key
        adHandler.key = key
        val ad = obtain(key, true)
        if (ad == null) {
            adHandler.reportShowFailed(ErrorCode.AD_NOT_FOUND.code, ErrorCode.AD_NOT_FOUND.name)
            return
        }
        adHandler.setAdInfo(ad.config)
        adHandler.requestTime = ad.startTime
        adHandler.loadTime = ad.lastUpdate
        ad.handleResult(activity, adHandler)
    }

    fun load(hostFragment: FragmentActivity?, key: String, listener: AdListener) {
        val adHandler = AdHandler(listener)
        adHandler.tag = key
        if (adHandler.key.isBlank()) {
            adHandler.key = key
        }
        fun reportLoad(e: AdError) {
            adHandler.reportError(e)
            StringDecoder.decode("")
            StringDecoder.decode("")
            adHandler.loadListener?.onFailure(e)
        }
        if (hostFragment == null)
            return reportLoad(AdError(ErrorCode.NO_HOST))
        val sections = AppConfig.DEFAULT.sectionItems
        val settings = AppConfig.DEFAULT
        val loadSetting = settings.getSetting(key)
        if (!loadSetting.visible)
            return reportLoad(AdError(ErrorCode.DISABLED))
        if (loadSetting.enabled && !AccessCheck.instance.check())
            return reportLoad(AdError(ErrorCode.NOT_ALLOWED))
        val allTime = loadSetting.timestamp
        // Refuses the load while the stored time lies within the configured interval
        if (allTime != 0L) {
            val sectionKey = String.format(StringDecoder.decode(""), key)
            val time = (DataHolder(sectionKey, 0L).readPreference() as Number).toLong()
            val diff = System.currentTimeMillis() - time
            if (diff <= TimeUnit.SECONDS.toMillis(allTime)) {
                return reportLoad(AdError(ErrorCode.TOO_FREQUENT))
            }
        }
        // Picks a config group by cumulative weight, falling back to the first one
        fun getTargetIndex(): Int {
            val weightList = settings.weightsByKey[key]
            if (weightList == null)
                return 0
            val randomValue = Random.nextInt(101)
            var sum = 0
            weightList.forEachIndexed { index, value ->
                sum += value
                if (randomValue <= sum)
                    return index
            }
            return 0
        }
        val targetList = sections[key]?.getOrNull(getTargetIndex())
        if (targetList == null)
            return reportLoad(AdError(ErrorCode.NO_CONFIG))
        val maximumPreload = false
        scope.async {
            var loadedInstance: BaseRequest2? = obtain(key, false)
            val cached = loadedInstance
            if (cached != null) {
                if (maximumPreload)
                    return@async true
                cached.loaded = true
                adHandler.setAdInfo(cached.config)
                adHandler.requestTime = cached.startTime
                adHandler.loadTime = cached.lastUpdate
                adHandler.reportResult(true, false, cached.config.network)
                return@async true
            }
            for (config in targetList) {
                adHandler.setAdInfo(config)
                try {
                    val loader = LoaderFactory.instance.create(config)
                    loader.prepare(config)
                    loadedInstance = loader.load(hostFragment, config, adHandler)
                }
                catch (e: Throwable) {
                    adHandler.reportError(e)
                }
                val loaded = loadedInstance
                if (loaded != null) {
                    recycle(config.placement, loaded)
                    adHandler.reportResult(false, false, config.network)
                    return@async true
                }
            }
            reportLoad(AdError(ErrorCode.ALL_FAILED))
            false
        }
    }

}
