package app.loaders

import ads.nativead.AdRequestHandler
import adcore.AdPlatform
import app.codes.ErrorCode
import app.error.UnsupportedRequestException
import app.model3.RequestConfig

/** Gives the loader of a unit's network; the loaders are made once and kept. */
class LoaderFactory {
    val loaders = LinkedHashMap<AdPlatform, () -> AdRequestHandler>()
    private val made = HashMap<AdPlatform, AdRequestHandler>()

    @Synchronized
    fun create(config: RequestConfig): AdRequestHandler {
        val platform = config.platform ?: throw UnsupportedRequestException(ErrorCode.UNSUPPORTED_NETWORK)
        made[platform]?.let { return it }
        val maker = loaders[platform] ?: throw UnsupportedRequestException(ErrorCode.UNSUPPORTED_NETWORK)
        return maker().also { made[platform] = it }
    }

    companion object {
        @JvmField
        val instance = LoaderFactory()
    }
}
