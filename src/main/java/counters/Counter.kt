package counters

import android.content.Context
import android.content.SharedPreferences
import app.support.Analytics

/** A count kept under [key] in the ad counters' own preferences, which are cleared each day. */
class Counter(val key: String, val default: Int) {

    fun get(): Int = prefs.value.getInt(key, default)

    fun read(): Int = get()

    fun set(value: Int) {
        prefs.value.edit().putInt(key, value).apply()
    }

    companion object {
        @JvmField
        val prefs: Lazy<SharedPreferences> = lazy {
            val app = Analytics.mainApp
            app.getSharedPreferences(app.packageName + "_ad_counters", Context.MODE_PRIVATE)
        }
    }
}
