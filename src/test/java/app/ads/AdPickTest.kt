/*
 * Drives CacheManager loads against a loader that never fills. Every load therefore ends in
 * onFailure, and loader.asked records which units were tried and in what order. The weights passed
 * to AdTestSupport.place decide which unit group a load tries. The last test puts ads into the
 * cache directly and checks how findAd hands them out and refuses them by age.
 */
package app.ads

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.codes.ErrorCode
import app.error.AdError
import app.loader.LoadCallback
import app.loader3.CacheManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** How the cache picks a place's unit group by weight, and how long a cached ad stays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdPickTest {
    private lateinit var activity: FragmentActivity
    /**
     * JUnit makes a new test instance for each test, so every test starts with an empty asked
     * list.
     */
    private val loader = AdTestSupport.NoFillLoader()

    @Before
    fun setUp() {
        // Resetting first clears any config and loader left by an earlier test before this test's
        // loader is installed.
        AdTestSupport.reset()
        AdTestSupport.install(loader)
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * Blocks for up to 10 seconds waiting for onFailure. Loads here are expected to fail, so the
     * failure is returned for its code to be checked.
     */
    private fun loadOnce(place: String): Throwable {
        val done = CountDownLatch(1)
        var failure: Throwable? = null
        CacheManager.instance.load(activity, place, object : LoadCallback() {
            override fun onFailure(error: Throwable) {
                failure = error
                done.countDown()
            }
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return failure!!
    }

    private val groupA = listOf(AdTestSupport.unit("home", "a1"), AdTestSupport.unit("home", "a2"))
    private val groupB = listOf(AdTestSupport.unit("home", "b1"))

    @Test
    fun aFullWeightGroupIsAlwaysPickedAndItsUnitsTriedInOrder() {
        AdTestSupport.place("home", listOf(100, 0), groupA, groupB)
        // Each load tries a1 and then a2, and both fail, so 10 loads give 20 entries: a1, a2
        // repeated 10 times.
        repeat(10) { loadOnce("home") }
        assertEquals(List(10) { listOf("a1", "a2") }.flatten(), loader.asked)
    }

    @Test
    fun evenWeightsPickBothGroups() {
        AdTestSupport.place("home", listOf(50, 50), groupA, groupB)
        // The pick is random, so 60 loads are used to make both groups show up.
        repeat(60) { loadOnce("home") }
        assertTrue(loader.asked.contains("a1"))
        assertTrue(loader.asked.contains("b1"))
    }

    @Test
    fun noWeightReachedFallsBackToTheFirstGroup() {
        // With both weights at 0, no group is reached and every load falls back to group A, so b1
        // must never be asked.
        AdTestSupport.place("home", listOf(0, 0), groupA, groupB)
        repeat(10) { loadOnce("home") }
        assertTrue(loader.asked.none { it == "b1" })
    }

    @Test
    fun aPickPastTheGroupsAndAPlaceTurnedOffFailWithTheirCodes() {
        // Weights of -1 and 101 lead to a pick past the groups, which gives NO_CONFIG without
        // asking any unit.
        AdTestSupport.place("home", listOf(-1, 101), groupA)
        assertEquals(ErrorCode.NO_CONFIG.code, (loadOnce("home") as AdError).code)
        // Replaces the place's setting with one that turns it off. The next load fails with
        // DISABLED, again without asking a unit.
        app.config2.AppConfig.DEFAULT.settingsByKey["home"] = app.model3.ImageSpec(0, 30, 0L, false, false)
        assertEquals(ErrorCode.DISABLED.code, (loadOnce("home") as AdError).code)
        assertTrue(loader.asked.isEmpty())
    }

    @Test
    fun aCachedAdIsGivenUntilItsMinutesRunOut() {
        AdTestSupport.place("home", listOf(100), groupA)
        val fresh = AdTestSupport.CachedAd(groupA[0])
        CacheManager.instance.put("home", fresh)
        // findAd with false leaves the ad in the cache and with true takes it out, so the third
        // lookup finds nothing.
        assertSame(fresh, CacheManager.instance.findAd("home", false))
        assertSame(fresh, CacheManager.instance.findAd("home", true))
        assertNull(CacheManager.instance.findAd("home", true))

        val old = AdTestSupport.CachedAd(groupA[0])
        CacheManager.instance.put("home", old)
        // Moving lastUpdate back 31 minutes makes the ad too old, so it is not returned.
        old.lastUpdate = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31)
        assertNull(CacheManager.instance.findAd("home", false))
        // The second lookup shows the stale ad is not returned on a later call either.
        assertNull(CacheManager.instance.findAd("home", false))
    }
}
