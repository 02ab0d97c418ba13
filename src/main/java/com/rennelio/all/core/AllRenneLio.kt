package com.rennelio.all.core

import app.core.AppKeys

import adcallbacks.AdCallbacks
import adformat.AdUnitType
import adids.AdIdTable
import adpolicy.AdPolicyConfig
import adprovider.AdIdProvider
import ads.AdManager
import app.support.Analytics
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import attribution.AdjustTracker
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.rennelio.all.R
import com.rennelio.all.common.config.room.ConfigDatabase
import com.rennelio.all.db.ZenveNia
import com.rennelio.all.loffy.AppService
import com.rennelio.all.sdk.receiver.UserPresentReceiver
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import ads.config.AdConfig
import ads.config.ConfigSnapshot
import ads.config.*
import app.data2.StringPair as ConfigEntry
import prefs.Preference as ConfigFlag
import device.DeviceChecks
import app.ads3.AppEventHandler
import feature.FeatureConfig
import flags.BuildFlags
import app.alive.AliveServiceHelper as ForegroundServiceConfig
import keepalive.KeepAliveManager
import com.rennelio.all.alive.MyWorker as KeepAliveWorker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import launch.StartupTracker
import locale.LocaleManager
import app.analytics.ActivityTracker
import app.documents.AppComponent
import main.AppLifecycleObserver
import app.main.actions.MainViewModel
import monitor.AppMonitor
import notification.ForegroundNotificationFactory
import notify.NotificationProviders
import pairs.IdPair
import parser.ValueParser
import app.storage.LongPref as DataStorePref
import app.storage.prefStore as settingsDataStore
import profile.DeviceProfile
import profile.SessionCallbacks
import app.model2.ConfigValueReader
import app.notification.AppActionReceiver as SystemEventReceiver
import reminder.ReminderConfig
import remote.RemoteConfigManager
import report.DeviceInfo
import report.EventReporter
import sdk.SdkRegistry
import app.zenvenia.DatabaseHolder
import prefs.Preference as StoredValue
import app.strings.StringDecoder
import tracking.TrackingRegistry
import tracking.TrackingSettings
import watchdog.InitWatchdog
import app.watcher.StorageManager
import java.security.MessageDigest
import java.util.concurrent.TimeUnit

class AllRenneLio : Application() {

    companion object {
        /** The documents' manager: sorting, refreshing the lists, and share intents for files. */
        val documents: Analytics get() = Analytics.instance

        /** Set to skip the home page's startup notice once (read and cleared by the dashboard). */
        @JvmField
        var skipStartupDialog: Boolean = false

        @JvmField
        var debugMode: Boolean = false

        @JvmField
        var isTestMode: Boolean = false

        @JvmField
        var initialized: Boolean = false

        lateinit var appContext: Context

        /** The app context in the chosen language; the language screen sets it. */
        var localeContext: Context
            get() = appContext
            set(value) { appContext = value }

        lateinit var mainViewModel: MainViewModel

        @JvmField
        var actionFlag: Boolean = false

        /** Whether the app is in the foreground (AppLifecycleObserver sets it; popups run only in the background). */
        @JvmField
        @Volatile
        var inForeground: Boolean = false
    }

    @Suppress("DEPRECATION")
    override fun onCreate() {
        super.onCreate()

        Analytics.mainApp = this

        registerActivityLifecycleCallbacks(ActivityTracker())
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver())

        DataStorePref.dataStore = settingsDataStore
        val nightModeEnabled by DataStorePref(StringDecoder.decode(""), false)
        if (nightModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        appContext = LocaleManager.wrapContext(this, null)

        val dbContext = appContext
        DatabaseHolder.instance.database = Room.databaseBuilder(
            dbContext,
            ZenveNia::class.java,
            dbContext.packageName + StringDecoder.decode("")
        ).build()

        val snapshotBuilder = ConfigSnapshot()
        snapshotBuilder.adjustToken = StringDecoder.decode("")
        snapshotBuilder.adjustEventTokenRegistration = StringDecoder.decode("")
        snapshotBuilder.adjustEventTokenInitialization = StringDecoder.decode("")
        val configSnapshot = ConfigSnapshot(snapshotBuilder)

        val adConfigBuilder = AdConfig()
        adConfigBuilder.googlePlayAppId = StringDecoder.decode("")
        adConfigBuilder.appKey = StringDecoder.decode("")
        adConfigBuilder.configSnapshot = configSnapshot
        adConfigBuilder.singularSecret = StringDecoder.decode("")
        adConfigBuilder.productCode = StringDecoder.decode("")
        adConfigBuilder.storeId = StringDecoder.decode("")
        adConfigBuilder.publisherId = StringDecoder.decode("")
        adConfigBuilder.blackListApp = BuildFlags.blackListApp
        adConfigBuilder.apiSecret = StringDecoder.decode("")
        adConfigBuilder.supportId = StringDecoder.decode("")
        adConfigBuilder.projectId = StringDecoder.decode("")
        adConfigBuilder.apiKey = StringDecoder.decode("")
        adConfigBuilder.channelId = StringDecoder.decode("")
        adConfigBuilder.reportHost = StringDecoder.decode("")
        adConfigBuilder.reportKey = StringDecoder.decode("")
        adConfigBuilder.singularApiKey = StringDecoder.decode("")
        adConfigBuilder.adjustAppToken = ""
        adConfigBuilder.extraTag = ""
        adConfigBuilder.extraParams = ""
        val debug = BuildFlags.debug
        adConfigBuilder.debug = debug
        if (debug) {
            adConfigBuilder.requestTimeoutMillis = TimeUnit.MILLISECONDS.toMillis(15000L)
        }
        val adConfig = AdConfig(adConfigBuilder)

        val adIdTable = AdIdTable(1)
        adIdTable.entries.put(
            AdUnitType.BANNER.id,
            IdPair(StringDecoder.decode(""), StringDecoder.decode(""))
        )
        adIdTable.entries.put(
            AdUnitType.INTERSTITIAL.id,
            IdPair(StringDecoder.decode(""), StringDecoder.decode(""))
        )
        adIdTable.entries.put(
            AdUnitType.NATIVE.id,
            IdPair(StringDecoder.decode(""), StringDecoder.decode(""))
        )
        val adIdProvider = AdIdProvider(adIdTable, 0)

        val appComponent = AppComponent()
        val appEventHandler = AppEventHandler()
        Analytics.appComponent = appComponent
        Analytics.eventHandler = appEventHandler

        val storageManager = StorageManager.shared
        storageManager.listener = Analytics.eventHandler
        storageManager.launchCleanup()

        ContextCompat.registerReceiver(
            this,
            UserPresentReceiver(),
            IntentFilter(StringDecoder.decode("")),
            ContextCompat.RECEIVER_EXPORTED
        )
        // The user-present receiver's work, as AppActionReceiver runs it: the reminder refresh and the screen-on popup loop.
        Analytics.onUserPresent = {
            reminder.Reminders.job?.cancel()
            reminder.Reminders.job = reminder.Reminders.scope.launch(block = reminder.ReminderTask(reminder.Reminders, null))
        }
        scheduler.TaskScheduler.shared.task = { context ->
            kotlinx.coroutines.coroutineScope(
                app.text.ScreenOnRefreshLoop(context, app.text.PageFetcher.DEFAULT, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
            )
        }

        Analytics.mainApp = this
        Analytics.analyticsMode = adConfig.configSnapshot.analyticsMode

        AppKeys.googlePlayAppId = adConfig.googlePlayAppId
        AppKeys.appKey = adConfig.appKey
        AppKeys.channelId = adConfig.channelId
        AppKeys.productCode = adConfig.productCode
        AppKeys.apiKey = adConfig.apiKey
        AppKeys.apiSecret = adConfig.apiSecret
        AppKeys.reportKey = adConfig.reportKey
        AppKeys.reportHost = adConfig.reportHost
        AppKeys.extraParams = adConfig.extraParams
        AppKeys.extraTag = adConfig.extraTag

        val remoteConfigManager = RemoteConfigManager.instance
        remoteConfigManager.blackListApp = adConfig.blackListApp
        remoteConfigManager.onFetched = { }

        // Copy the bundled remote config defaults into the local database once
        val defaultsSeeded = ConfigFlag(StringDecoder.decode(""), false)
        if (!defaultsSeeded.get()) {
            val defaults = DefaultsXmlParser.getDefaultsFromXml(Analytics.mainApp, R.xml.remote_config_defaults)
            val entries = ArrayList<ConfigEntry>()
            for ((key, value) in defaults) {
                entries.add(ConfigEntry(key, value))
            }
            val database = ConfigDatabase.instance
            var inserted = false
            try {
                database.configDao().insertAll(entries)
                inserted = true
            } catch (e: Throwable) {
            }
            defaultsSeeded.set(inserted)
        }

        try {
            val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build()
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            firebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        remoteConfigManager.fetch(false)

        val featureConfig = FeatureConfig.instance
        featureConfig.configKey = adConfig.configSnapshot.featureConfigKey
        featureConfig.debug = adConfig.debug
        featureConfig.apply(RemoteConfigManager.getString(featureConfig.configKey))

        Analytics.configCallback = { }

        val configValueReader = ConfigValueReader(ValueParser())

        val snapshot = adConfig.configSnapshot
        TrackingSettings.instance.adjustToken = snapshot.adjustToken

        val adPolicyConfig = AdPolicyConfig.instance
        adPolicyConfig.configKey = snapshot.adPolicyConfigKey
        adPolicyConfig.apply(RemoteConfigManager.getString(adPolicyConfig.configKey))

        val adManager = AdManager.instance
        adManager.configKey = adConfig.configSnapshot.adConfigKey
        adManager.idProvider = adIdProvider
        val adsConfig = RemoteConfigManager.getString(adManager.configKey)
        StringDecoder.decode("")
        AdManager.logConfig(adsConfig)
        adManager.applyConfig(adsConfig)

        val reminderConfig = ReminderConfig.instance
        val reminderSnapshot = adConfig.configSnapshot
        reminderConfig.reminderId = reminderSnapshot.reminderId
        reminderConfig.reminderTitle = reminderSnapshot.reminderTitle
        reminderConfig.reminderText = reminderSnapshot.reminderText
        reminderConfig.refresh(true)

        for (initializer in SdkRegistry.instance.initializers) {
            try {
                initializer.init(this, adConfig)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        TrackingRegistry.instance.reader = configValueReader

        val deviceProfile = DeviceProfile.instance
        val onInitTimeout: () -> Unit = { }
        val adCallbacks = AdCallbacks.instance
        adCallbacks.onAdShown = { deviceProfile.recordAdShown() }
        adCallbacks.onAdClicked = { deviceProfile.recordAdClicked() }

        val deviceInfo = DeviceInfo.instance
        deviceInfo.appId = adConfig.googlePlayAppId
        deviceInfo.appKey = adConfig.appKey
        deviceInfo.androidId = Settings.Secure.getString(contentResolver, StringDecoder.decode(""))
        if (deviceInfo.deviceIdPref.get().isBlank()) {
            val source = deviceInfo.androidId + Build.BRAND + Build.BOARD + Build.DEVICE
            val digest = MessageDigest.getInstance(StringDecoder.decode(""))
                .digest(source.toByteArray(Charsets.UTF_8))
            // Two lower-case hex digits per digest byte
            val hex = StringBuilder(digest.size * 2)
            for (b in digest) {
                var part = Integer.toHexString(b.toInt())
                if (b < 16) {
                    part = "0$part"
                }
                hex.append(part.substring(part.length - 2))
            }
            deviceInfo.deviceIdPref.set(hex.toString())
        }

        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 128)
            deviceInfo.versionCode = packageInfo.versionCode
            deviceInfo.versionName = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val resolution: String? = try {
            val windowManager = getSystemService(StringDecoder.decode("")) as WindowManager?
            if (windowManager != null) {
                val metrics = DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(metrics)
                "${metrics.widthPixels}*${metrics.heightPixels}"
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        deviceInfo.resolution = resolution

        val eventReporter = EventReporter.instance
        val reporterSnapshot = adConfig.configSnapshot
        eventReporter.initializationToken = reporterSnapshot.adjustEventTokenInitialization
        eventReporter.registrationToken = reporterSnapshot.adjustEventTokenRegistration
        eventReporter.purchaseToken = reporterSnapshot.adjustEventTokenPurchase
        eventReporter.retentionToken = reporterSnapshot.adjustEventTokenRetention
        eventReporter.restore()
        eventReporter.start()
        if (FacebookSdk.isInitialized()) {
            eventReporter.logger = AppEventsLogger.newLogger(Analytics.mainApp)
        }

        val installReported = StoredValue(StringDecoder.decode(""), false)
        val reporterScope = eventReporter.scope
        if (!installReported.get()) {
            installReported.set(true)
            reporterScope.launch { eventReporter.reportInstall() }
        }
        val reportIntervalMillis = TimeUnit.MINUTES.toMillis(eventReporter.reportSettings.intervalMinutes)
        eventReporter.nextReportTime = eventReporter.now() + reportIntervalMillis
        reporterScope.launch { eventReporter.runReportLoop() }

        val initWatchdog = InitWatchdog.instance
        val initTimeoutMillis = adConfig.requestTimeoutMillis
        StringDecoder.decode("")
        StringDecoder.decode("")
        StringDecoder.decode("")
        initWatchdog.scope.launch {
            delay(initTimeoutMillis)
            onInitTimeout()
        }

        registerActivityLifecycleCallbacks(SessionCallbacks())

        // Bit flags: 1 root access, 2 no SIM, 4 emulator, 8 USB debugging; -1 when the check failed
        val riskFlags = StoredValue(StringDecoder.decode(""), -2)
        if (riskFlags.get() == -2) {
            var flags: Int
            try {
                flags = if (DeviceChecks.hasRootAccess(this)) 1 else 0
                val simState = (getSystemService("phone") as TelephonyManager).simState
                val hasSim = simState != 1 && simState != 0
                if (!hasSim) {
                    flags += 2
                }
                if (DeviceChecks.isEmulator()) {
                    flags += 4
                }
                if (DeviceChecks.isUsbDebugging(this)) {
                    flags += 8
                }
            } catch (e: Exception) {
                e.printStackTrace()
                flags = -1
            }
            StringDecoder.decode("")
            StringDecoder.decode("")
            riskFlags.set(flags)
        }

        val singularApiKey = adConfig.singularApiKey
        val singularSecret = adConfig.singularSecret
        val singularDebug = adConfig.debug
        if (!singularApiKey.isBlank() && !singularSecret.isBlank()) {
            val singularConfig = SingularConfig(singularApiKey, singularSecret)
            singularConfig.withSingularDeviceAttribution { }
            singularConfig.withSingularLink(Intent(), { }, 10L)
            if (singularDebug) {
                singularConfig.withLoggingEnabled()
                singularConfig.withLogLevel(1)
            }
            Singular.init(this, singularConfig)
        }

        val adjustTracker = AdjustTracker.instance
        val adjustAppToken = adConfig.adjustAppToken
        val adjustDebug = adConfig.debug
        val onAttributionChanged: (AdjustAttribution) -> Unit = { adjustTracker.onAttributionChanged(it) }
        if (!adjustAppToken.isBlank()) {
            val environment = StringDecoder.decode(if (adjustDebug) "" else "")
            val logLevel = if (adjustDebug) LogLevel.WARN else LogLevel.SUPRESS
            val adjustConfig = AdjustConfig(this, adjustAppToken, environment)
            adjustConfig.setLogLevel(logLevel)
            adjustConfig.setNeedsCost(true)
            adjustConfig.setOnAttributionChangedListener(onAttributionChanged)
            Adjust.onCreate(adjustConfig)
        }

        DeviceProfile.attach(this)
        AppMonitor.instance.start()

        val receiverContext = appContext
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        ContextCompat.registerReceiver(
            receiverContext,
            SystemEventReceiver(),
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )

        NotificationProviders.register(ForegroundNotificationFactory())
        val notification = ForegroundNotificationFactory().build(false)
        val foregroundConfig = ForegroundServiceConfig.instance
        foregroundConfig.notification = notification
        if (Build.VERSION.SDK_INT >= 26) {
            foregroundConfig.channelId = notification.channelId
        }
        foregroundConfig.mode = 2
        foregroundConfig.notificationManager = NotificationManagerCompat.from(Analytics.mainApp)
        foregroundConfig.apply()

        if (KeepAliveManager.instance == null) {
            synchronized(KeepAliveManager::class.java) {
                if (KeepAliveManager.instance == null) {
                    KeepAliveManager.instance = KeepAliveManager(0)
                }
            }
        }
        val workContext = appContext
        try {
            AppService.scheduleJob(workContext)
            val workConfiguration = Configuration.Builder()
                .setMinimumLoggingLevel(Log.INFO)
                .build()
            WorkManager.initialize(workContext, workConfiguration)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workManager = WorkManager.getInstance(workContext)
            val workRequest = PeriodicWorkRequest.Builder(KeepAliveWorker::class.java, 15, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build()
            workManager.enqueueUniquePeriodicWork(
                "WorkerServiceUnique",
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mainViewModel = ViewModelProvider.AndroidViewModelFactory(this).create(MainViewModel::class.java)
        val viewModel = mainViewModel
        viewModel.viewModelScope.launch { viewModel.loadDocuments() }
        viewModel.viewModelScope.launch { viewModel.loadRecentFiles() }
        viewModel.viewModelScope.launch { viewModel.loadFavorites() }

        StartupTracker.onAppCreated()
    }
}
