/*
 * Writes two rows straight into the config table with raw SQL and reads them back through
 * Analytics.readLongConfig. A numeric text value comes back as that number, while a non-numeric
 * value or an absent key comes back as 0.
 */
package app.support

import android.app.Application
import com.rennelio.all.common.config.room.ConfigDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A remote setting kept in the config database is what the code reads back by its key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigReadTest {
    @Test
    fun aSavedSettingIsReadBackByKeyAndAMissingOrOddOneReadsAsZero() {
        Analytics.mainApp = RuntimeEnvironment.getApplication()
        val db = ConfigDatabase.instance.openHelper.writableDatabase
        // Bound arguments keep the key and the value as plain text, exactly as a stored setting
        // would hold them.
        db.execSQL("INSERT OR REPLACE INTO `config` (`key`, `value`) VALUES (?, ?)", arrayOf<Any?>("report_interval", "15"))
        db.execSQL("INSERT OR REPLACE INTO `config` (`key`, `value`) VALUES (?, ?)", arrayOf<Any?>("ad_policy", "{}"))
        assertEquals(15L, Analytics.readLongConfig("report_interval"))
        assertEquals(0L, Analytics.readLongConfig("ad_policy"))
        assertEquals(0L, Analytics.readLongConfig("not_kept"))
    }
}
