/*
 * Runs StartupTask.MENU_ITEMS under Robolectric and checks the list it returns: the entries' types
 * and titles, and the first entry's icons.
 */
package ads.nativead

import android.app.Application
import com.rennelio.all.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import setting.SettingItem

/** The settings menu the settings screen shows is built by StartupTask's menu stage, in the order its handler switches on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupMenuTest {

    @Test
    fun menuHasSixEntriesInHandlerOrderWithTheirIcons() {
        @Suppress("UNCHECKED_CAST")
        val items = StartupTask.MENU_ITEMS.invoke() as List<SettingItem>
        // Ordinals 0 to 5 in sequence mean each type appears exactly once, in declaration order.
        assertEquals(listOf(0, 1, 2, 3, 4, 5), items.map { it.type.ordinal })
        assertEquals(
            listOf(R.string.exit_app, R.string.software_updates, R.string.icon_talk, R.string.more_apps, R.string.view_certificate, R.string.icon_talk_us),
            items.map { it.title })
        // Only the exit entry's icons and its showAd flag are checked.
        assertEquals(R.drawable.ico_exit, items[0].icon)
        assertEquals(R.drawable.ico_exit_ad, items[0].adIcon)
        assertFalse(items[0].showAd)
    }
}
