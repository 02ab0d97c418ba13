package app.loaders

import ads.nativead.AdRequestHandler
import adcore.AdPlatform
import app.codes.ErrorCode
import app.error.UnsupportedRequestException
import app.model3.RequestConfig

/** Gives the loader of a unit's network, among the loaders of the networks the app set up. */
class LoaderFactory {
    val loaders = LinkedHashMap<AdPlatform, AdRequestHandler>()

    @Synchronized
    fun create(config: RequestConfig): AdRequestHandler {
        val platform = config.platform ?: throw UnsupportedRequestException(ErrorCode.UNSUPPORTED_NETWORK)
        return loaders[platform] ?: throw UnsupportedRequestException(ErrorCode.UNSUPPORTED_NETWORK)
    }

    companion object {
        @JvmField
        val instance = LoaderFactory()
    }
}
