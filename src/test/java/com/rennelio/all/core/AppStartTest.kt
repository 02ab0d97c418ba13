package com.rennelio.all.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.mime.DocumentItem
import com.rennelio.all.ui.app.start.AppLaunchAct
import com.rennelio.all.ui.func.office.DocumentViewerAct
import com.rennelio.all.ui.app.language.AppLanguageAct
import com.rennelio.all.ui.main.AppMasterAct
import app.storage.LongPref
import app.strings.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertNotSame
import com.rennelio.all.sdk.receiver.UserPresentReceiver
import kotlinx.coroutines.runBlocking
import reminder.Reminders
import scheduler.TaskScheduler
import org.junit.Assert.assertTrue
import app.enums.EventTracker
import app.net.HttpClient
import app.loaders.LoaderFactory
import adcore.AdPlatform
import report.EventReporter
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.binding.ProgressBinding
import app.launch.LaunchViewModel
import entry.LaunchCodes
import app.config.AppConfig
import java.io.File
import app.support.Analytics
import report.DeviceInfo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The start job: the real Application's onCreate, then the splash and the screen it hands on to.
 * A fresh install stops in onCreate at the device id's digest (its algorithm name is hidden, see
 * the README), so the Application is started as on a later run, with the device id that an earlier
 * run stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppStartTest {

    private fun startApplication(): AllRenneLio {
        val base = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("sdcard")
        // A later run: the notification permission (its name is hidden) was granted on the first one.
        shadowOf(base).grantPermissions(StringDecoder.decode(""))
        base.getSharedPreferences(base.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putString("device_id", "0123456789abcdef").commit()
        val app = AllRenneLio()
        ReflectionHelpers.callInstanceMethod<Any>(
            Application::class.java, app, "attach",
            ReflectionHelpers.ClassParameter.from(Context::class.java, base.baseContext)
        )
        app.onCreate()
        assertSame(app, Analytics.mainApp)
        assertNotNull(AllRenneLio.mainViewModel)
        assertNotNull(Analytics.appComponent())
        assertNotNull(LoaderFactory.instance.loaders[AdPlatform.PANGLE])
        assertEquals("0123456789abcdef", DeviceInfo.instance.deviceId)
        return app
    }

    @Test
    fun theApplicationRunsThroughAndTheSplashRunsItsSteps() {
        RuntimeEnvironment.application = startApplication() // the screens belong to it, as on a device
        // Unlocking runs the Application's user-present work: the reminder refresh and the screen-on popup
        // loop, which ends at once (the power service's name is hidden, README).
        Reminders.job = null
        val lastRun = TaskScheduler.shared.job
        UserPresentReceiver().onReceive(RuntimeEnvironment.application, Intent(StringDecoder.decode("")))
        runBlocking { Reminders.job!!.join(); TaskScheduler.shared.job!!.join() }
        assertNotSame(lastRun, TaskScheduler.shared.job)
        val splash = Robolectric.buildActivity(AppLaunchAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
        Robolectric.buildActivity(AppLanguageAct::class.java).setup()

        // Its ActivityTracker queued both screens' page views for the report loop (next report in 30 minutes,
        // to this machine's server). On a device their stored copy fails: EventDatabase's file is ZenveNia's
        // (hidden name suffixes, README); here the database may be an earlier test's.
        val screens = listOf(AppLaunchAct::class.java.name, AppLanguageAct::class.java.name)
        assertEquals(screens, EventTracker.instance.queue.map { it.name }.filter { it in screens })
        assertTrue(EventReporter.instance.nextReportTime > System.currentTimeMillis() + 29 * 60_000L)
        assertEquals(HttpClient.localAddress, HttpClient.reportAddress())

        // Consent answered, setup and main steps ran: the loading bar advanced. The hand-on itself
        // stops at a hidden preference key (README); its routing is checked below.
        assertTrue((splash.binding as ProgressBinding).loadingBar.progress > 0)

        // Opened from a notice: the launch code tells the splash where the start came from.
        val intent = Intent().putExtra(StringDecoder.decode(""), LaunchCodes.NOTIFICATION.code)
        val fromNotice = Robolectric.buildActivity(AppLaunchAct::class.java, intent).create().get()
        assertEquals(LaunchViewModel.SOURCE_NOTIFICATION, fromNotice.viewModel.source)
    }

    @Test
    fun theSplashRoutesByTheLanguageStepAndTheOpenedDocument() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "route.preferences_pb") }
        AppConfig.instance.settings.popupEnabled = true
        val splash = Robolectric.buildActivity(AppLaunchAct::class.java).get()
        AppLaunchAct.launchNext(splash)
        assertEquals(AppLanguageAct::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        var languageStep by LongPref(StringDecoder.decode(""), true)
        languageStep = false
        AppLaunchAct.launchNext(splash)
        assertEquals(AppMasterAct::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Every MIME name is hidden, so an opened document is of type 6 and goes to the document viewer.
        splash.viewModel.document = DocumentItem(1L, "a.txt", "/sdcard/a.txt", 0L, 0L, "text/plain")
        AppLaunchAct.launchNext(splash)
        assertEquals(DocumentViewerAct::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
