/*
 * Tests the startup stage that reloads the app config. A remote-config value under ConfigStore's
 * source key is taken as the JSON, kept whole in ConfigStore.DEFAULT.json, and read back per key
 * through string preferences. Text that does not parse is expected to leave the stored JSON as it
 * was.
 */
package app.constants

import android.app.Application
import ads.nativead.StartupTask
import app.storage.LongPref
import app.storage.prefStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The startup stage that reloads the app config: a changed remote JSON is stored key by key and read back by key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigStoreTest {

    @Before
    fun setUp() {
        // Points the preference store at the application's store so the per-key values written by
        // the stage can be read back.
        LongPref.dataStore = RuntimeEnvironment.getApplication().prefStore
    }

    @Test
    fun changedRemoteJsonIsStoredPerKeyAndReadBack() {
        val json = """{"cfg_interval":"30","cfg_blank":" "}"""
        // A remote default is what FirebaseRemoteConfig returns for the key when nothing has been
        // fetched, so the stage reads this JSON.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("test_app_config" to json))
        ConfigStore.DEFAULT.source = "test_app_config"

        StartupTask.INIT_STAGE_FIVE.invoke()

        assertEquals(json, ConfigStore.DEFAULT.json)
        assertEquals("30", ConfigStore.readValue(StringPreference("cfg_interval", "")))
        // The whitespace-only value does not come back: the read falls back to the preference's
        // own default.
        assertEquals("unset", ConfigStore.readValue(StringPreference("cfg_blank", "unset")))
    }

    @Test
    fun brokenJsonChangesNothing() {
        ConfigStore.DEFAULT.json = "{}"
        // Parsing fails on this input, so the previously stored "{}" must survive.
        ConfigStore.DEFAULT.loadJson("not json")
        assertEquals("{}", ConfigStore.DEFAULT.json)
    }
}
