package report

import prefs.Preference

/** What the reports say about the app and the device: ids, version and screen size. */
class DeviceInfo {
    var appId: String = ""
    var appKey: String = ""
    var androidId: String? = null
    val deviceIdPref = Preference("device_id", "")
    var versionCode: Int = 0
    var versionName: String? = null
    var resolution: String? = null

    val deviceId: String get() = deviceIdPref.get()

    companion object {
        @JvmField
        val instance = DeviceInfo()
    }
}
