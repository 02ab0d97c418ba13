/*
 * Robolectric test for AppExitAction on the main screen. With argument 0 it shows an IntentDialog,
 * and confirming that dialog starts the home screen. With argument 1 it finishes the activity
 * directly. The setup gives the component, preferences store and external storage that the main
 * activity needs before it can be built.
 */
package app.main.actions

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.dialog.IntentDialog
import app.documents.AppComponent
import app.storage.DocumentFlag
import app.storage.LongPref
import app.strings.StringDecoder
import app.support.Analytics
import com.rennelio.all.ui.main.AppMasterAct
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppExitActionTest {
    @Test
    fun exitAsksThenLeavesForHomeOrClosesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        Analytics.appComponent = AppComponent()
        // A preferences file in filesDir backs LongPref for this run.
        LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "exit.preferences_pb") }
        ShadowEnvironment.addExternalDir("sdcard")
        // The bundled samples count as unpacked: their archive's name is hidden (DocumentScanner.scan).
        DocumentFlag(StringDecoder.decode(""), false).write(true)
        val screen = Robolectric.buildActivity(AppMasterAct::class.java).setup()
        val main = screen.get()

        // Argument 0 only posts the dialog. The looper is idled next so the fragment is actually
        // added before it is looked up by tag.
        AppExitAction(main, 0).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("IntentDialog") as IntentDialog
        // Confirming sends the user to the launcher through a HOME-category intent, and the
        // activity is left running.
        dialog.binding.positiveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(main).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))

        // Argument 1 finishes at once without any dialog, so no idle is needed before the check.
        AppExitAction(main, 1).invoke()
        assertTrue(main.isFinishing)
        screen.destroy()
    }
}
