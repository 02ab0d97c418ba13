package com.rennelio.all.core

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.mime.DocumentItem
import com.rennelio.all.ui.app.start.AppLaunchAct
import com.rennelio.all.ui.func.office.DocumentViewerAct
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
        base.getSharedPreferences(base.packageName + "_preferences", Context.MODE_PRIVATE)
            .edit().putString("device_id", "0123456789abcdef").commit()
        val app = AllRenneLio()
        ReflectionHelpers.callInstanceMethod<Any>(
            Application::class.java, app, "attach",
            ReflectionHelpers.ClassParameter.from(Context::class.java, base.baseContext)
        )
        app.onCreate()
        return app
    }

    @Test
    fun theSplashHandsOnToTheNextScreen() {
        startApplication()
        val splash = Robolectric.buildActivity(AppLaunchAct::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))

        assertNotNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun anOpenedDocumentGoesToTheViewerOfItsType() {
        startApplication()
        val splash = Robolectric.buildActivity(AppLaunchAct::class.java).setup().get()
        for ((type, screen) in listOf(1 to PDFViewerAct::class.java, 2 to DocumentViewerAct::class.java)) {
            splash.viewModel.document = DocumentItem(1L, "a", "/sdcard/a", 0L, 0L, "").also { it.type = type }
            AppLaunchAct.launchNext(splash)
            assertEquals(screen.name, shadowOf(splash).nextStartedActivity.component!!.className)
        }
    }
}
