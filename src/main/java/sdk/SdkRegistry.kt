package sdk

import android.app.Application
import ads.config.AdConfig
import adcore.AdPlatform
import app.ads.pangle.PangleSdkAdapter
import app.loaders.LoaderFactory

/** The outside SDKs the app starts, each with its initializer. */
class SdkRegistry {
    fun interface Initializer {
        fun init(application: Application, config: AdConfig)
    }

    // The one network loader of the code, Pangle's, is set up with the ad settings and handed to the loaders.
    val initializers: MutableList<Initializer> = arrayListOf(Initializer { application, config ->
        LoaderFactory.instance.loaders[AdPlatform.PANGLE] = PangleSdkAdapter().apply { initialize(application, config) }
    })

    companion object {
        @JvmField
        val instance = SdkRegistry()
    }
}
