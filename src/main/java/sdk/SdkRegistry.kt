package sdk

import android.app.Application
import ads.config.AdConfig

/** The outside SDKs the app starts, each with its initializer. */
class SdkRegistry {
    fun interface Initializer {
        fun init(application: Application, config: AdConfig)
    }

    val initializers: MutableList<Initializer> = ArrayList()

    fun register(initializer: Initializer) {
        initializers.add(initializer)
    }

    companion object {
        @JvmField
        val instance = SdkRegistry()
    }
}
