package ads.nativead

import app.support.Analytics
import android.content.SharedPreferences
import android.text.format.DateUtils
import kotlin.jvm.functions.Function0 as Action
import kotlinx.coroutines.Dispatchers
import com.rennelio.all.R
import com.rennelio.all.ad.parser.requestlimitconfig.room.RequestDatabase
import com.rennelio.all.common.config.room.ConfigDatabase
import com.rennelio.all.event.room.EventDatabase
import com.rennelio.all.popup.room.PopDB
import app.constants.ConfigStore as AppConfig
import app.util.CoroutineUtils
import androidx.room.Room as RoomHelper
import app.strings.StringDecoder
import app.db.AppFlags
import app.config3.Hasher
import kotlinx.coroutines.SupervisorJob as RootJob
import setting.SettingType as MenuCategory
import setting.SettingItem as MenuItem
import app.popup.PopupCoroutine
import remote.RemoteConfigManager as ConfigRefresher
import kotlinx.coroutines.CoroutineScope as createScope
import app.model2.ScopeHolder
import app.model2.ScopeTask
import app.config2.AppConfig as RemoteSettings
import app.storage.LongPref
import app.enums.EventTracker
import variant.AppVariant

class StartupTask(val kind: Int) : Action<Any> {

    fun getPreferences(): SharedPreferences {
        return when (this.kind) {
            2 -> Analytics.application.getSharedPreferences(StringDecoder.decode(""), 0)
            3 -> Analytics.application.getSharedPreferences(StringDecoder.decode(""), 0)
            6 -> Analytics.application.getSharedPreferences(StringDecoder.decode(""), 0)
            else -> Analytics.application.getSharedPreferences(StringDecoder.decode(""), 0)
        }
    }

    override fun invoke(): Any {
        when (this.kind) {
            0 -> { runStage(); return Unit }
            1 -> return RoomHelper.databaseBuilder(Analytics.application, RequestDatabase::class.java, RequestDatabase.DB_NAME).build()
            2 -> return getPreferences()
            3 -> return getPreferences()
            4 -> return false
            5 -> { runStage(); return Unit }
            6 -> return getPreferences()
            7 -> {
                val builder = RoomHelper.databaseBuilder(Analytics.application, ConfigDatabase::class.java, ConfigDatabase.DB_NAME)
                builder.allowMainThreadQueries()
                return builder.build()
            }
            8 -> { runStage(); return Unit }
            9 -> { runStage(); return Unit }
            10 -> return getPreferences()
            11 -> {
                val io = StringBuilder()
                return RoomHelper.databaseBuilder(Analytics.application, EventDatabase::class.java, io.append(Analytics.application.getPackageName()).append(StringDecoder.decode("")).toString()).build()
            }
            12 -> {
                return RoomHelper.databaseBuilder(Analytics.appContext(), PopDB::class.java, Analytics.appContext().getPackageName() + StringDecoder.decode("")).build()
            }
            13 -> { runStage(); return Unit }
            14 -> { runStage(); return Unit }
            15 -> { runStage(); return Unit }
            16 -> {
                val dispatcher = Dispatchers.Default
                return createScope(dispatcher + RootJob(null))
            }
            17 -> {
                val pc = MenuCategory.EXIT
                val sp = MenuCategory.SOFTWARE_UPDATES
                val du = MenuCategory.TALK
                val tl = MenuCategory.MORE_APPS
                val vc = MenuCategory.VIEW_CERTIFICATE
                val ts = MenuCategory.TALK_US
                val items = mutableListOf<MenuItem>()
                items.add(MenuItem(R.drawable.ico_exit, R.string.exit_app, pc, R.drawable.ico_exit_ad, AppVariant.mode == 2))
                items.add(MenuItem(R.drawable.ico_software_updates, R.string.software_updates, sp))
                items.add(MenuItem(R.drawable.ico_talk_talk, R.string.icon_talk, du))
                items.add(MenuItem(R.drawable.ic_more_apps, R.string.more_apps, tl))
                items.add(MenuItem(R.drawable.ico_view_certificate, R.string.view_certificate, vc))
                items.add(MenuItem(R.drawable.ico_talk_us, R.string.icon_talk_us, ts))
                return items
            }
            18 -> { runStage(); return Unit }
            19 -> { runStage(); return Unit }
            20 -> { runStage(); return Unit }
            21 -> { runStage(); return Unit }
            22 -> { runStage(); return Unit }
            23 -> { runStage(); return Unit }
            24 -> { runStage(); return Unit }
            25 -> { runStage(); return Unit }
            26 -> { runStage(); return Unit }
            27 -> { runStage(); return Unit }
            28 -> { runStage(); return Unit }
            else -> { runStage(); return Unit }
        }
    }

    fun runStage() {
        when (this.kind) {
            13 -> {
                val appConfig = AppConfig.DEFAULT
                val source = appConfig.source
                val hashed = Hasher.hash(source)
                if (appConfig.json != hashed) {
                    appConfig.loadJson(hashed)
                }
                val remoteSettings = RemoteSettings.instance
                val label = remoteSettings.label
                val hashed2 = Hasher.hash(label)
                if (remoteSettings.rawJson != hashed2) {
                    StringDecoder.decode("")
                    RemoteSettings.logLongText(hashed2)
                    remoteSettings.parseConfig(hashed2)
                }
                AppFlags.instance.setEnabled(false)
                val tracker = EventTracker.instance
                tracker.loadBlockedEvents()
                tracker.loadThrottleConfig()
                if (Analytics.currentHost != null) {
                    ConfigRefresher.instance.refresh()
                }
            }
            14 -> {
                CoroutineUtils.launchTask(ScopeHolder.scope, null, ScopeTask(null), 3)
            }
            15 -> {
                Hasher.instance.setEnabled(false)
                val callback = Analytics.callback
                if (callback != null) {
                    callback.invoke()
                }
                if (Analytics.currentHost != null) {
                    // Runs at most once per day, tracked by the stored timestamp.
                    val pref = LongPref(StringDecoder.decode(""), 0L)
                    val isToday = DateUtils.isToday((pref.get() as Number).toLong())
                    if (!isToday) {
                        val now = System.currentTimeMillis()
                        pref.set(now)
                        val value = PopDB.instance.value
                        CoroutineUtils.launchTask(value.scope, null, PopupCoroutine(value, null), 3)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val INIT_CORE = StartupTask(0)
        @JvmField
        val REQUEST_DATABASE = StartupTask(1)
        @JvmField
        val PREFS_SETTINGS = StartupTask(2)
        @JvmField
        val PREFS_USER = StartupTask(3)
        @JvmField
        val FLAG_DISABLED = StartupTask(4)
        @JvmField
        val INIT_STAGE_TWO = StartupTask(5)
        @JvmField
        val PREFS_CACHE = StartupTask(6)
        @JvmField
        val CONFIG_DATABASE = StartupTask(7)
        @JvmField
        val INIT_STAGE_THREE = StartupTask(8)
        @JvmField
        val INIT_STAGE_FOUR = StartupTask(9)
        @JvmField
        val PREFS_SESSION = StartupTask(10)
        @JvmField
        val EVENT_DATABASE = StartupTask(11)
        @JvmField
        val POP_DATABASE = StartupTask(12)
        @JvmField
        val INIT_STAGE_FIVE = StartupTask(13)
        @JvmField
        val INIT_STAGE_SIX = StartupTask(14)
        @JvmField
        val INIT_STAGE_SEVEN = StartupTask(15)
        @JvmField
        val SCOPE_RESULT = StartupTask(16)
        @JvmField
        val MENU_ITEMS = StartupTask(17)
        @JvmField
        val INIT_STAGE_EIGHT = StartupTask(18)
        @JvmField
        val INIT_STAGE_NINE = StartupTask(19)
        @JvmField
        val INIT_STAGE_TEN = StartupTask(20)
        @JvmField
        val INIT_STAGE_ELEVEN = StartupTask(21)
        @JvmField
        val INIT_STAGE_TWELVE = StartupTask(22)
        @JvmField
        val INIT_STAGE_THIRTEEN = StartupTask(23)
        @JvmField
        val INIT_STAGE_FOURTEEN = StartupTask(24)
        @JvmField
        val INIT_STAGE_FIFTEEN = StartupTask(25)
        @JvmField
        val INIT_STAGE_SIXTEEN = StartupTask(26)
        @JvmField
        val INIT_STAGE_SEVENTEEN = StartupTask(27)
        @JvmField
        val INIT_STAGE_EIGHTEEN = StartupTask(28)
        @JvmField
        val INIT_STAGE_NINETEEN = StartupTask(29)

        /** A dialog's confirm action when its caller sets none (a stage with no work, like the other dialog defaults). */
        @JvmField
        val DEFAULT_CONFIRM_ACTION = INIT_STAGE_NINETEEN
    }
}
