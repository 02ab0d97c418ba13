package variant

import app.strings.StringDecoder
import remote.RemoteConfigManager

/** The app variant the remote settings select (2 shows the ad mark on the exit entry). */
object AppVariant {
    @JvmStatic
    val mode: Int
        get() = RemoteConfigManager.getString(StringDecoder.decode("")).toIntOrNull() ?: 0
}
