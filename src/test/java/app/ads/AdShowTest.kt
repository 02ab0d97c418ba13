package app.ads

import ads.AdManager
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.codes.ErrorCode
import app.documents.AppComponent
import app.error.FrequencyCapException
import app.error.NetworkException
import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.loader.LoadCallback
import app.main.actions.MainLoadCallback
import app.model.IntQuad
import app.router.ScreenRouter
import app.storage.LongPref
import app.support.Analytics
import com.rennelio.all.ui.main.AppMasterAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** With a network that delivers a blank ad: the home banner shows, an interstitial shows once and then its cap refuses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdShowTest {
    private val banner = "ub3cs8Gtyr/gz8k=" // the home banner's place (ShowBannerCoroutine)
    private val inter = AdTestSupport.unit("viewer_open", "inter-1", type = "s6/dvMe9")

    private fun load(activity: AppMasterAct, place: String): List<Throwable> {
        val errors = mutableListOf<Throwable>()
        val done = CountDownLatch(1)
        ScreenRouter.instance.load(activity, place, object : LoadCallback() {
            override fun onError(th: Throwable) { errors.add(th) }
            override fun onResult(resultSuccess: Boolean, avd: Boolean, value: String?) = done.countDown()
            override fun onFailure(error: Throwable) = done.countDown()
        }, null)
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return errors
    }

    private fun home(): AppMasterAct {
        ShadowEnvironment.addExternalDir("sdcard")
        Analytics.appComponent = AppComponent()
        LongPref.dataStore = PreferenceDataStoreFactory.create { File(Analytics.mainApp.cacheDir, "ads${System.nanoTime()}.preferences_pb") }
        return Robolectric.buildActivity(AppMasterAct::class.java).setup().get()
    }

    private fun showBanner(activity: AppMasterAct): ViewGroup {
        ScreenRouter.instance.load(activity, banner, MainLoadCallback(activity, 0), null)
        val container = AppMasterAct.binding(activity).container
        repeat(100) { if (container.childCount == 0) Thread.sleep(50).also { shadowOf(Looper.getMainLooper()).idle() } }
        return container
    }

    @Test
    fun aBlankAdShowsInTheHomeBannerAndAnInterstitialOnceUntilItsCapRefuses() {
        AdTestSupport.reset()
        AdTestSupport.place(banner, listOf(100), listOf(AdTestSupport.unit(banner, "banner-1")))
        AdTestSupport.place("viewer_open", listOf(100), listOf(inter))
        app.config.AppConfig.DEFAULT.entries["viewer_open"] = IntQuad(0, 1, 0, 0)
        val loader = AdTestSupport.NoFillLoader(blank = true)
        AdTestSupport.install(loader)
        val activity = home()

        // The interstitial loads and shows; AdHandler counts the show, so the impression cap of 1 refuses the next load
        // (the counters' key pattern is hidden, so every unit shares one impression counter: the interstitial goes first).
        assertEquals(emptyList<Throwable>(), load(activity, "viewer_open"))
        var shown = false
        AdManager.instance.request(activity, "viewer_open", object : AdShowCallback() {
            override fun onAdShown(flag: Boolean, tag: String?) { shown = true }
        }, true)
        assertTrue(shown)
        assertEquals(1, FrequencyConfig(inter).second.read())
        val refused = load(activity, "viewer_open").first() as FrequencyCapException
        assertEquals(ErrorCode.FREQUENCY_CAPPED.code, refused.code)

        // The home banner's load result shows the loaded ad in the home screen's banner container.
        assertEquals(1, showBanner(activity).childCount)
        assertEquals(listOf("inter-1", "banner-1"), loader.asked)
    }

    @Test
    fun theAdMobBannerLoaderGetsNoAdFromTheStandInThenShowsABlankOneInTheHomeBanner() {
        AdTestSupport.reset()
        val unit = AdTestSupport.unit(banner, "banner-1")
        AdTestSupport.place(banner, listOf(100), listOf(unit))
        AdTestSupport.install(AdTestSupport.NoFillLoader(request = ::AdMobBannerAd))
        val activity = home()

        // No ad: the load fails with AdMob's no-fill code and the home screen goes on without a banner.
        assertEquals(LoadAdError.ERROR_CODE_NO_FILL, (load(activity, banner).first() as NetworkException).code)
        assertEquals(0, AppMasterAct.binding(activity).container.childCount)
        assertFalse(activity.isFinishing)

        // A blank ad from the network: its banner view goes into the container and AdHandler counts the show.
        AdView.deliverBlankAds(true)
        assertTrue(showBanner(activity).getChildAt(0) is AdView)
        assertEquals(1, FrequencyConfig(unit).second.read())
    }
}
