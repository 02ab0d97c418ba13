/*
 * Tests the daily impression caps that a network loader checks in prepare before each load. A
 * shown ad is counted through AdHandler.trackImpression, and FrequencyConfig(unit) exposes the
 * counters that prepare compares with the limits in the place's IntQuad entry. A refused load
 * throws FrequencyCapException carrying FREQUENCY_CAPPED and a bit mask of the caps reached. A
 * stored day stamp decides when the counts start over, so setUp stamps today before each test.
 */
package app.ads

import android.app.Application
import app.ads2.AdHandler
import app.codes.ErrorCode
import app.error.FrequencyCapException
import app.model.IntQuad
import counters.Counter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.Preference
import java.util.concurrent.TimeUnit

/** The day caps of an ad unit, counted by the ad events and checked before each load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrequencyCapTest {
    private val loader = AdTestSupport.NoFillLoader()
    private val unit = AdTestSupport.unit("viewer_open", "inter-1", type = "s6/dvMe9")

    @Before
    fun setUp() {
        AdTestSupport.reset()
        // Stamping today keeps prepare from treating the counts as stale and wiping them in the
        // middle of a test.
        Preference("ad_counters_day", 0L).set(System.currentTimeMillis())
    }

    /**
     * setAdInfo must come before trackImpression so the impression is counted against this unit.
     * The null callback means no load listener is told.
     */
    private fun showOnce() {
        val handler = AdHandler(null as app.loader.LoadCallback?)
        handler.setAdInfo(unit)
        handler.trackImpression(null, false, AdTestSupport.CachedAd(unit))
    }

    @Test
    fun anImpressionCapRefusesTheLoadAfterTheShownAd() {
        app.config.AppConfig.DEFAULT.entries["viewer_open"] = IntQuad(0, 1, 0, 0)
        // The first prepare passes with nothing counted, so the refusal below comes from the one
        // counted show.
        loader.prepare(unit)
        showOnce()
        val refused = assertThrows(FrequencyCapException::class.java) { loader.prepare(unit) }
        assertEquals(ErrorCode.FREQUENCY_CAPPED.code, refused.code)
        // A limit of 1 in the second slot, reached by one show, sets bit 4 alone.
        assertEquals(4, refused.mask)
    }

    @Test
    fun everyCapReachedSetsItsBit() {
        // The limits are 1 in the first slot and 2 in the fourth. The counters below are set
        // straight to those limits, so both caps are reached: the first slot gives bit 2 and the
        // fourth gives bit 8, and the mask comes to 10.
        app.config.AppConfig.DEFAULT.entries["viewer_open"] = IntQuad(1, 0, 0, 2)
        val fourth = FrequencyConfig(unit).fourth
        fourth.set(2)
        FrequencyConfig(unit).first.set(1)
        val refused = assertThrows(FrequencyCapException::class.java) { loader.prepare(unit) }
        assertEquals(2 + 8, refused.mask)
    }

    @Test
    fun aZeroLimitAndTheUncappedTypeAreNeverRefused() {
        app.config.AppConfig.DEFAULT.entries["viewer_open"] = IntQuad(0, 0, 0, 0)
        // With every limit at 0, five counted shows still pass, so a zero limit means no cap at
        // all.
        repeat(5) { showOnce() }
        loader.prepare(unit)
        app.config.AppConfig.DEFAULT.entries["splash"] = IntQuad(0, 1, 0, 0)
        val splash = AdTestSupport.unit("splash", "inter-1", type = "w7Pmr9Sv")
        // Even with an impression limit of 1 configured for splash, a unit of this other type is
        // expected to load without a refusal.
        loader.prepare(splash)
    }

    @Test
    fun theCountsStartOverOnANewDay() {
        app.config.AppConfig.DEFAULT.entries["viewer_open"] = IntQuad(0, 1, 0, 0)
        showOnce()
        // Moving the stamp back two days makes the next prepare see a new day. It resets the count
        // from 1 to 0, stamps the current time and clears every stored counter.
        Preference("ad_counters_day", 0L).set(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        loader.prepare(unit)
        assertEquals(0, FrequencyConfig(unit).second.read())
        assertTrue(Preference("ad_counters_day", 0L).get() > System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(1))
        assertEquals(0, Counter.prefs.value.all.size)
    }
}
