package app.enums

import app.core.AppKeys

import analytics.Analytics
import app.net.CryptoUtil
import app.util.CoroutineUtils
import org.json.JSONObject
import prefs.Preference
import rg.e0_2
import scopes.CoroutineScopesKt
import app.strings.StringDecoder

class EventTracker {

    var campaign: String? = ""

    val scope = CoroutineScopesKt.createScope(e0_2.b)

    fun ensureConsent() {
        val key = String.format(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        if (Preference(key, false).get()) return
        sendEvent(StringDecoder.decode(""), null)
    }

    fun sendEvent(eventName: String, value: String?) {
        // decoded values are discarded
        StringDecoder.decode("")
        StringDecoder.decode("")
        val obj = JSONObject()
        obj.put(StringDecoder.decode(""), campaign)
        StringDecoder.decode("")
        StringDecoder.decode("")
        val encrypted = CryptoUtil.encryptDes(
            obj.toString(),
            AppKeys.appKey
        )

        CoroutineUtils.launch(scope) {
            Analytics.app().analyticsPoint(
                eventName,
                encrypted,
                value
            )
        }
    }

    companion object {
        val instance = HandlerHolder.handler
    }
}
