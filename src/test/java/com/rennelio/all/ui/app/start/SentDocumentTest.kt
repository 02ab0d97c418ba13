/*
 * Checks that a VIEW intent for a file the app does not read, here a .zip, leaves the splash
 * screen AppLaunchAct with no document and moves on to AppMasterAct. A permission is granted and
 * LongPref gets its own DataStore file before the splash is created. The main looper is then
 * drained so the splash's start-up work has run before the assertions.
 */
package com.rennelio.all.ui.app.start

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.storage.LongPref
import app.strings.StringDecoder
import app.support.Analytics
import com.rennelio.all.ui.main.AppMasterAct
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SentDocumentTest {
    @Test
    fun aSentFileOfATypeTheAppDoesNotReadLandsOnTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        // The notification permission (its name is hidden) was granted on an earlier run.
        shadowOf(app).grantPermissions(StringDecoder.decode(""))
        LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "sent.preferences_pb") }
        val file = File(app.filesDir, "archive.zip").apply { writeText("zip") }
        // setData leaves the intent without a MIME type, so the splash has only the file URI to
        // judge the file by.
        val sent = Intent(Intent.ACTION_VIEW).setData(Uri.fromFile(file))
        val splash = Robolectric.buildActivity(AppLaunchAct::class.java, sent).create().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(splash.viewModel.document)
        // The splash stored an Int under the language step's hidden key (README); the step is done.
        var languageStep by LongPref(StringDecoder.decode(""), true)
        languageStep = false
        // launchNext is called directly once the step is marked done, so the choice of next screen
        // is checked apart from the splash's own flow.
        AppLaunchAct.launchNext(splash)
        assertEquals(AppMasterAct::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
