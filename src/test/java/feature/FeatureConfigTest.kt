/*
 * Robolectric tests of FeatureConfig.apply, which reads a JSON text and writes the values it names
 * into AppConfig's shared settings. The first test sets its JSON as a Remote Config default under
 * test_features and reads it back through RemoteConfigManager.getString, using the same key that
 * apply is given.
 */
package feature

import android.app.Application
import app.config.AppConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.RemoteConfigManager

/** The remote feature settings, read the way the Application reads them, fill the app's settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureConfigTest {

    @Test
    fun remoteJsonReplacesTheNamedSettingsAndKeepsTheRest() {
        val settings = AppConfig.instance.settings
        // Read before apply, to show that a key missing from the JSON keeps its earlier value.
        val dismissBefore = settings.timing.dismissDelay
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("test_features" to """{"timing":{"duration":1200},"popupEnabled":false,"entries":{"1":["light","dark"]}}""")
        )
        val features = FeatureConfig()
        features.configKey = "test_features"
        features.apply(RemoteConfigManager.getString(features.configKey))

        assertEquals(1200L, settings.timing.duration)
        assertEquals(dismissBefore, settings.timing.dismissDelay)
        assertFalse(settings.popupEnabled)
        // The two-item array under key 1 in the JSON is expected to become a Pair in the map entry
        // for 1.
        assertEquals(Pair("light", "dark"), settings.entries[1])
    }

    @Test
    fun brokenOrMissingJsonChangesNothing() {
        val settings = AppConfig.instance.settings
        // The settings are shared between tests, so the check compares against the value read
        // before, not a fixed number.
        val before = settings.timing.duration
        val features = FeatureConfig()
        features.apply("{not json")
        features.apply(RemoteConfigManager.getString("absent_key"))
        assertEquals(before, settings.timing.duration)
        assertEquals("", features.rawJson)
    }
}
