/*
 * Robolectric tests of the settings screen AppSetAct. setUp points Analytics at the test
 * application and a new AppComponent before the activity is built. It also gives LongPref a
 * DataStore file named with System.nanoTime, so each test starts from empty preferences. tap lays
 * out the RecyclerView, clicks the row whose title matches a string resource, then drains the main
 * looper so the click's effects can be asserted. The tests cover the rows and bar, the dark-mode
 * toggle and whether it lasts to the next start, the rating dialog's two outcomes, and the reset
 * confirmation.
 */
package com.rennelio.all.ui.app.settings

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppSetBinding
import app.dialog.RatingFragment
import app.dialog2.OptionItem
import app.dialogs.ConfirmDialog
import app.documents.AppComponent
import app.storage.LongPref
import app.strings.StringDecoder
import app.support.Analytics
import setting.SettingType
import com.rennelio.all.R
import com.rennelio.all.ui.app.feedback.AppFeedbackAct
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppSetActTest {
    private lateinit var act: AppSetAct

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        Analytics.appComponent = AppComponent()
        LongPref.dataStore = PreferenceDataStoreFactory.create { File(app.filesDir, "set-${System.nanoTime()}.preferences_pb") }
        // Screens that earlier tests left open would be recreated by the night mode change too.
        ReflectionHelpers.getStaticField<MutableCollection<*>>(AppCompatDelegate::class.java, "sActivityDelegates").clear()
        act = Robolectric.buildActivity(AppSetAct::class.java).setup().get()
    }

    /**
     * Night mode is a process-wide static in AppCompatDelegate, so it is set back to following the
     * system after each test; otherwise night mode set by one test would carry into the next.
     */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun tap(label: Int) {
        val list: RecyclerView = (act.binding as AppSetBinding).recyclerView
        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives the list a 1080 by 2000
        // box so it creates child rows; tap searches only among these attached children.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        // first throws when no laid-out row has that title, so a missing or off-screen row fails
        // the test here rather than later.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.setting_title)!!.text == act.getString(label) }
        row.performClick()
        // Running what the click posted, such as dialogs, recreation or started activities, before
        // the caller's assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun settingsListsItsItemsAndDarkModeIsKeptForTheNextStart() {
        val binding = act.binding as AppSetBinding
        val list: RecyclerView = binding.recyclerView
        assertEquals(6, list.adapter!!.itemCount)
        // the bar shows the screen's title, not the document viewer's buttons; each row its icon
        assertTrue(binding.emptyState.title.isShown)
        assertEquals(act.getString(R.string.settings_title), binding.emptyState.title.text.toString())
        assertFalse(binding.emptyState.rotateButton.isShown || binding.emptyState.moreButton.isShown)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        assertTrue((0 until list.childCount).all { list.getChildAt(it).findViewById<ImageView>(R.id.setting_icon)!!.drawable != null })
        // The day background colour is taken before the toggle, so the recreated screen's colour
        // can be compared with it.
        val dayBackground = (binding.root.background as ColorDrawable).color

        // The tap on the row titled R.string.more_apps is expected to switch the process default
        // to MODE_NIGHT_YES.
        tap(R.string.more_apps)

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The flag the Application reads at its start (AllRenneLio, same hidden key).
        assertTrue(LongPref(StringDecoder.decode(""), false).get())
        // A second AppSetAct stands for the next start: its view model must read the stored flag
        // back, so the dark-mode item comes back checked.
        act = Robolectric.buildActivity(AppSetAct::class.java).setup().get()
        assertTrue(act.viewModel.items.value.first { it.type == SettingType.DARK_MODE }.checked)
        // the screen is drawn in its night colours
        assertNotEquals(dayBackground, ((act.binding as AppSetBinding).root.background as ColorDrawable).color)
    }

    @Test
    fun underFourStarsTheRatingOpensFeedbackElseTheStore() {
        // Three stars takes the under-four branch and five the other; the same activity serves
        // both passes, so each pass reopens the rating dialog by tapping its row.
        for (stars in listOf(3f, 5f)) {
            tap(R.string.view_certificate)
            val rating = act.supportFragmentManager.findFragmentByTag("RatingFragment") as RatingFragment
            rating.binding.ratingBar.rating = stars
            rating.binding.button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes the start it returns from the recorded queue, so each
            // pass reads the activity started by its own submit.
            val next = shadowOf(act).nextStartedActivity
            if (stars < 4f) assertEquals(AppFeedbackAct::class.java.name, next.component!!.className)
            else assertEquals("market://details?id=" + act.packageName, next.dataString)
        }
    }

    @Test
    fun resetAsksThenTurnsDarkModeOffAndTheSortBack() {
        // Dark mode is switched on and the sort moved off its default first, so the reset has both
        // to undo.
        LongPref(StringDecoder.decode(""), false).set(true)
        Analytics.appComponent().sortMode = OptionItem.NAME_ASC
        tap(R.string.icon_talk)
        val confirm = act.supportFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog
        // Opening the dialog alone changes nothing; the flag stays on until the confirm button is
        // pressed.
        assertTrue(LongPref(StringDecoder.decode(""), false).get())

        confirm.binding().confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(LongPref(StringDecoder.decode(""), false).get())
        assertEquals(OptionItem.DEFAULT, Analytics.appComponent().sortMode)
    }
}
