package profile

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/** What this device's user did with the app's ads: shown and clicked counts, kept across starts. */
class DeviceProfile {
    private var prefs: SharedPreferences? = null

    var adsShown: Int = 0
        private set
    var adsClicked: Int = 0
        private set

    fun recordAdShown() {
        adsShown++
        prefs?.edit()?.putInt(KEY_SHOWN, adsShown)?.apply()
    }

    fun recordAdClicked() {
        adsClicked++
        prefs?.edit()?.putInt(KEY_CLICKED, adsClicked)?.apply()
    }

    companion object {
        private const val KEY_SHOWN = "ads_shown"
        private const val KEY_CLICKED = "ads_clicked"

        @JvmField
        val instance = DeviceProfile()

        /** Loads the stored counts; counts recorded before this are added to them. */
        @JvmStatic
        fun attach(application: Application) {
            val prefs = application.getSharedPreferences("device_profile", Context.MODE_PRIVATE)
            instance.prefs = prefs
            instance.adsShown += prefs.getInt(KEY_SHOWN, 0)
            instance.adsClicked += prefs.getInt(KEY_CLICKED, 0)
            prefs.edit().putInt(KEY_SHOWN, instance.adsShown).putInt(KEY_CLICKED, instance.adsClicked).apply()
        }
    }
}
