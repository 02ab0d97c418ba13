package app.ads

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ads.AdManager
import app.codes.ErrorCode
import app.error.AdError
import app.loader.LoadCallback
import app.router.ScreenRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The ad places with the networks answering "no ad": each place says why, and the screen goes on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdPlacesTest {

    @Before
    fun setUp() = AdTestSupport.reset()

    @Test
    fun everyPlaceAnswersNoAdAndTheScreenGoesOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdTestSupport.place("home_banner", listOf(100), listOf(AdTestSupport.unit("home_banner", "banner-1")))
        val loader = AdTestSupport.NoFillLoader()
        AdTestSupport.install(loader)

        // Loading the home banner asks the AdMob unit, which gets no ad: the load gives up.
        val failed = CountDownLatch(1)
        var failure: Throwable? = null
        ScreenRouter.instance.load(activity, "home_banner", object : LoadCallback() {
            override fun onFailure(error: Throwable) {
                failure = error
                failed.countDown()
            }
        }, null)
        assertTrue(failed.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("banner-1"), loader.asked)
        assertEquals(ErrorCode.ALL_FAILED.code, (failure as AdError).code)

        // Its container stays empty and the banner's callback hears that no ad was found.
        val container = FrameLayout(activity)
        var shownCode = 0
        ScreenRouter.launch(ScreenRouter.instance, container, "home_banner", object : AdShowCallback() {
            override fun onAdShowFailed(code: Int, message: String?) {
                shownCode = code
            }
        }, 0, null, null, 56)
        assertEquals(ErrorCode.AD_NOT_FOUND.code, shownCode)
        assertEquals(0, container.childCount)

        // The viewer's interstitial on open and the home interstitial let the screen go on.
        var viewerGoesOn = false
        AdManager.instance.request(activity, "viewer_open", ScreenRouter.DoneCallback { viewerGoesOn = true }, true)
        assertTrue(viewerGoesOn)
        var homeGoesOn = false
        ScreenRouter.instance.open(activity, "home_inter", { homeGoesOn = true }, null)
        assertTrue(homeGoesOn)
    }

    @Test
    fun aPlaceTurnedOffIsNotAskedFor() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var code = 0
        AdManager.instance.request(activity, "viewer_exit", object : AdShowCallback() {
            override fun onAdShowFailed(code: Int, message: String?) {
                this@AdPlacesTest.lastCode = code
            }
        }, false)
        code = lastCode
        assertEquals(ErrorCode.DISABLED.code, code)
    }

    private var lastCode = 0
}
