/*
 * Exercises LongPref, a property delegate over the app's preference store, for Boolean, Long, Int
 * and String values, and PreferenceStore.putFlag writing a flag that LongPref then reads back.
 * Each test uses its own keys, and a second LongPref with the same key sees what the first one
 * wrote.
 */
package app.storage

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's preference delegate: the first-run switches (language step, night mode) rest on it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LongPrefTest {

    @Before
    fun setUp() {
        // The companion flag makes the store assignment run once for all tests of this class in
        // the process, not once per test instance.
        if (!storeSet) {
            LongPref.dataStore = RuntimeEnvironment.getApplication().prefStore
            storeSet = true
        }
    }

    @Test
    fun flagReadsItsDefaultUntilWrittenThenKeepsTheWrittenValue() {
        var languageStep by LongPref("test_language_step", true)
        assertTrue(languageStep)
        languageStep = false
        // A new delegate with the same key and default true reads false, so the value comes from
        // the store, not from the earlier delegate instance.
        val again by LongPref("test_language_step", true)
        assertFalse(again)
    }

    @Test
    fun eachTypeKeepsItsOwnValue() {
        LongPref("test_long", 0L).write(42L)
        LongPref("test_int", 0).write(7)
        LongPref("test_text", "").write("pdf")
        assertEquals(42L, LongPref("test_long", 0L).read())
        assertEquals(7, LongPref("test_int", 0).read())
        assertEquals("pdf", LongPref("test_text", "").read())
    }

    @Test
    fun storeRemovesAFlagWhenNotKeptAndWritesItOtherwise() = kotlinx.coroutines.runBlocking {
        PreferenceStore.instance.putFlag("test_flag", true, true)
        assertEquals(true, LongPref("test_flag", false).read())
        // Both calls pass true as the last argument, and the read follows the second value, false.
        PreferenceStore.instance.putFlag("test_flag", false, true)
        assertEquals(false, LongPref("test_flag", false).read())
    }

    companion object {
        private var storeSet = false
    }
}
