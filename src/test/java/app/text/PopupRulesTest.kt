/*
 * Checks how PageFetcher picks and posts a popup notification from AppConfig's popupSettings.
 * setUp turns popups on with a daily cap of 3 and empties the type entries, so each test installs
 * only the entries it needs. tearDown puts back the entries from a new Settings. fetch runs one
 * PageFetcher.fetch call to completion and wraps a thrown error as a failed Result. The texts are
 * read by inflating each posted notification's custom view.
 */
package app.text

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import app.config.AppConfig
import app.config.Settings
import feature.FeatureConfig
import app.popup.PopupConfig
import android.widget.TextView
import app.support.Analytics
import com.rennelio.all.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PopupRulesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val settings = AppConfig.INSTANCE.settings.popupSettings
    /**
     * The current hour, read once per test instance, anchors the popup windows. Tests expect a
     * window from hour to hour+1 to match now, and one from hour+1 to hour+1 not to match.
     */
    private val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    @Before
    fun setUp() {
        Analytics.mainApp = app
        settings.enabled = true
        settings.maxPerDay = 3
        settings.entries.clear()
    }

    @After
    fun tearDown() {
        settings.entries.clear()
        settings.entries.putAll(Settings().popupSettings.entries)
    }

    private fun fetch(): Result<Any?> = runCatching {
        runBlocking {
            // suspendCoroutineUninterceptedOrReturn hands the continuation straight to fetch,
            // which may return a value at once or resume later. runBlocking waits in either case.
            suspendCoroutineUninterceptedOrReturn<Any?> { PageFetcher.fetch(PageFetcher.DEFAULT, app, PopupController(), it) }
        }
    }

    private fun notices() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Inflates each notification's RemoteViews and reads the noti_title text. The !! makes a
     * missing view fail the test.
     */
    private fun titles() = notices().map { it.contentView.apply(app, null).findViewById<TextView>(R.id.noti_title)!!.text.toString() }

    @Test
    fun thePopupComesFromTheFirstEnabledTypeInsideItsHoursAndIsPosted() {
        // Entries go in as 1, 3, 2, but type 2 is expected: type 1 is disabled and type 3's window
        // does not cover now. Its first title and body variant should be shown.
        settings.entries[1] = PopupConfig(false, 0, 24, 60, 2)
        settings.entries[3] = PopupConfig(true, hour + 1, hour + 1, 60, 2)
        settings.entries[2] = PopupConfig(true, hour, hour + 1, 60, 2)

        assertTrue(fetch().isSuccess)

        val notices = notices()
        assertEquals(1, notices.size)
        val view = notices[0].contentView.apply(app, null)
        assertEquals(app.getString(R.string.popup_2_title_a), view.findViewById<TextView>(R.id.noti_title)!!.text.toString())
        assertEquals(app.getString(R.string.popup_2_body_a), view.findViewById<TextView>(R.id.noti_body)!!.text.toString())
    }

    @Test
    fun theSettingsThatShipPostAPopupAndTheFeatureConfigReplacesATypesEntry() {
        // The shipped entries are expected to make type 1's first title the posted one.
        settings.entries.putAll(Settings().popupSettings.entries)
        assertTrue(fetch().isSuccess)
        assertEquals(listOf(app.getString(R.string.popup_1_title_a)), titles())

        // Type 1 turned off by the remote settings: the next popup is type 2's.
        FeatureConfig.instance.apply("""{"popupSettings": {"entries": {"1": {"enabled": false}}}}""")
        assertTrue(fetch().isSuccess)
        assertTrue(app.getString(R.string.popup_2_title_a) in titles())
    }

    @Test
    fun noPopupWhenNoTypeIsEnabledInsideItsHours() {
        settings.entries[1] = PopupConfig(false, 0, 24, 60, 2)
        settings.entries[2] = PopupConfig(true, hour + 1, hour + 1, 60, 2)

        // With no matching type, fetch fails and nothing is posted.
        assertTrue(fetch().isFailure)
        assertEquals(0, notices().size)
    }

    @Test
    fun noPopupWhenPopupsAreOffOrTheScreenIsInLandscape() {
        settings.entries[2] = PopupConfig(true, 0, 24, 60, 2)
        settings.enabled = false
        assertTrue(fetch().isFailure)

        settings.enabled = true
        // +land switches the configuration to landscape for the rest of this test. fetch should
        // then refuse even with popups enabled and an all-day type 2.
        RuntimeEnvironment.setQualifiers("+land")
        assertTrue(fetch().isFailure)
        assertEquals(0, notices().size)
    }
}
