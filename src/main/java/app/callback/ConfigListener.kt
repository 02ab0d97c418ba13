package app.callback

import app.config2.AppConfig

/** Told each time the ad settings were parsed. */
fun interface ConfigListener {
    fun onConfigParsed(config: AppConfig)
}
