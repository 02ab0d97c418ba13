/*
 * A splash screen that closes other tracked activities, restarts trash cleanup and loads a
 * document from a supported incoming intent. It records the launch source, entry value and SDK
 * state in the view model and reports them to analytics. It then requests consent information,
 * registering a hashed test device id in debug builds. On API 33 and above it also asks for a
 * runtime permission if that permission is not yet held. setupObservers starts two coroutines in
 * the lifecycle scope, and launchNext chooses the language screen, a document viewer or the main
 * screen.
 */
package com.rennelio.all.ui.app.start

import androidx.viewbinding.ViewBindings

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import flags.BuildFlags
import callbacks.ConsentDoneAction
import com.rennelio.all.ui.app.language.AppLanguageAct
import com.rennelio.all.ui.func.office.DocumentViewerAct
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import com.rennelio.all.ui.main.AppMasterAct
import com.google.android.gms.internal.consent_sdk.zza
import app.consent.ConsentErrorListener
import consent.ConsentCallbacks
import app.consent.Timestamp
import consentinfo.RequestParams
import app.binding.ProgressBinding
import entry.LaunchCodes
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import app.core.IntentHelper
import kotlinx.coroutines.launch
import app.mime.MimeTypes
import permission.PermissionResultCallback
import app.config.AppConfig
import request.RequestBuilder
import app.launch.DialogFlowCoroutine
import app.launch.FlowCollectCoroutine
import app.launch.IntentLoader
import app.launch.LaunchViewModel
import app.util.CoroutineUtils
import app.launch.ReportEventCoroutine
import app.storage.PickerRouter
import app.strings.StringDecoder
import app.support.Analytics
import app.analytics.Telemetry
import testdevice.TestDeviceBuilder
import theme.ThemeCallback
import app.analytics.Placement
import trash.TrashBinCleanJob
import trash.TrashBinCleaner
import app.consent.ConsentFlow
import app.consent.ConsentInfoListener
import androidx.viewbinding.ViewBinding

@SuppressLint("CustomSplashScreen")
class AppLaunchAct : BaseActivity<ViewBinding>() {
    /**
     * Shared by every step of bindData and by launchNext: it holds the loaded document, entry
     * value and type, source, SDK state and the animator.
     */
    val viewModel: LaunchViewModel by viewModels()

    /**
     * Each required child is looked up in turn, and id is moved on before each lookup so that a
     * failure names the missing view. The image and the first text view are only checked for
     * presence, not kept in ProgressBinding.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131492894, null, false)
        var id = 2131297173
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131297173) != null) {
            id = 2131297668
            val progressBar: ProgressBar? = ViewBindings.findChildViewById(view, 2131297668)
            if (progressBar != null) {
                id = 2131297670
                val loadingBar: ContentLoadingProgressBar? = ViewBindings.findChildViewById(view, 2131297670)
                if (loadingBar != null) {
                    id = 2131297855
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131297855) != null) {
                        id = 2131297904
                        val statusText: AppCompatTextView? = ViewBindings.findChildViewById(view, 2131297904)
                        if (statusText != null) {
                            return ProgressBinding(view as ConstraintLayout, progressBar, loadingBar, statusText)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initViews() {
        // Restart the trash bin cleaning job
        val cleaner = TrashBinCleaner.instance
        // Cancelling the previous job before launching a new one means repeated launches never
        // leave two cleaning jobs running on the cleaner's scope.
        cleaner.job?.cancel()
        cleaner.job = cleaner.scope.launch(block = TrashBinCleanJob(cleaner, null))
    }

    override fun bindData() {
        // Every tracked activity whose class is not AppLaunchAct is first copied into a new list
        // and then finished; other AppLaunchAct instances are left open.
        val toBeRemove = PickerRouter.activities.filterTo(ArrayList<Activity>()) {
            it::class.java != AppLaunchAct::class.java
        }
        toBeRemove.forEach { it.finish() }

        val dataViewModel = viewModel
        val dataIntent = intent
        // A document is loaded only when the intent carries data and MimeTypes supports its type;
        // otherwise this step does not set one.
        if (dataIntent.data != null) {
            if (MimeTypes.isSupported(dataIntent.type)) {
                dataViewModel.viewModelScope.launch { IntentLoader(dataViewModel, dataIntent).load() }
            }
        }

        val entryViewModel = viewModel
        val entryIntent = intent
        // The launch code falls back to LaunchCodes.DEFAULT when the extra is absent, and it
        // selects a pair from the configured entries.
        val launchCode = entryIntent.getIntExtra(StringDecoder.decode(""), LaunchCodes.DEFAULT.code)
        val appConfig = AppConfig.instance
        val entry = appConfig.settings.entries[launchCode]
        // For a found entry, the key for the current theme decides between its first and second
        // value. A missing entry or a null chosen value falls back to a decoded default.
        val entryValue = (if (entry == null) {
            null
        } else {
            val themeKey = if (ThemeCallback.instance.isDark()) appConfig.darkKey else appConfig.lightKey
            if (StringDecoder.decode("") == themeKey) entry.first else entry.second
        }) ?: StringDecoder.decode("")
        entryViewModel.entryValue = entryValue
        val isFirstEntry = entryValue == StringDecoder.decode("")
        // entryType is one of two decoded strings, chosen by whether entryValue equals either of
        // two decoded values.
        entryViewModel.entryType = StringDecoder.decode(
            if (!(isFirstEntry || entryValue == StringDecoder.decode(""))) "" else ""
        )

        val sourceViewModel = viewModel
        val sourceIntent = intent
        val code = sourceIntent.getIntExtra(StringDecoder.decode(""), LaunchCodes.DEFAULT.code)
        // The request code defaults to 0 and is reported by ReportEventCoroutine, launched in the
        // view model's scope.
        val requestCode = sourceIntent.getIntExtra(LaunchViewModel.EXTRA_REQUEST_CODE, 0)
        CoroutineUtils.launch(sourceViewModel.viewModelScope, null, ReportEventCoroutine(requestCode, null), 3)
        // The checks run in order: a data intent of the matching type wins, then the widget code,
        // then the notification code, and anything else counts as a launcher start. Example: a
        // widget launch with no data gets SOURCE_WIDGET.
        sourceViewModel.source =
            if (sourceIntent.data != null && sourceIntent.type == StringDecoder.decode("")) LaunchViewModel.SOURCE_FILE
            else if (code == LaunchCodes.WIDGET.code) LaunchViewModel.SOURCE_WIDGET
            else if (code == LaunchCodes.NOTIFICATION.code) LaunchViewModel.SOURCE_NOTIFICATION
            else LaunchViewModel.SOURCE_LAUNCHER
        // One of two decoded labels, chosen by whether Telemetry is enabled.
        sourceViewModel.sdkState = StringDecoder.decode(if (Telemetry.isEnabled()) "" else "")

        val eventViewModel = viewModel
        val entryName = intent.getStringExtra(LaunchViewModel.EXTRA_ENTRY_NAME)
        // Widget and notification launches each send one event tagged with the entry name from the
        // intent, which may be null; other sources send nothing here.
        if (eventViewModel.source == LaunchViewModel.SOURCE_WIDGET) {
            Analytics.trackEvent(
                StringDecoder.decode(""), Placement.SOURCE,
                mutableMapOf(StringDecoder.decode("") to entryName)
            )
        } else if (eventViewModel.source == LaunchViewModel.SOURCE_NOTIFICATION) {
            Analytics.trackEvent(
                StringDecoder.decode(""), Placement.SOURCE,
                mutableMapOf(StringDecoder.decode("") to entryName)
            )
        }

        val launchEventViewModel = viewModel
        // Sent on every launch, pairing the SDK state with the source computed above.
        Analytics.trackEvent(
            StringDecoder.decode(""), Placement.LAUNCH,
            mutableMapOf(
                StringDecoder.decode("") to launchEventViewModel.sdkState,
                StringDecoder.decode("") to launchEventViewModel.source
            )
        )

        val timestamp = Timestamp()
        // This match picks the consent event name and is passed to ConsentCallbacks, together with
        // the start timestamp and the completion action.
        val matchesSource = StringDecoder.decode("") == viewModel.source
        val onConsentDone = ConsentDoneAction(this)
        Analytics.trackEvent(StringDecoder.decode(if (matchesSource) "" else ""), Placement.CONSENT)
        val consentFlow = ConsentFlow()
        consentFlow.callbacks = ConsentCallbacks(matchesSource, timestamp, onConsentDone)
        val debug = BuildFlags.debug
        // The builder gets debug settings only when BuildFlags.debug is set; release builds send
        // it unchanged.
        val requestBuilder = RequestBuilder(4)
        if (debug) {
            // Register this device as a consent test device using its hashed id
            val testDeviceBuilder = TestDeviceBuilder(applicationContext)
            testDeviceBuilder.debugGeography = 1
            val androidId = Settings.Secure.getString(
                applicationContext.contentResolver,
                StringDecoder.decode("")
            )
            // When the secure setting is null or the device name contains the decoded marker, a
            // fixed decoded id is hashed instead.
            val deviceId = if (androidId == null || Build.DEVICE.contains(StringDecoder.decode(""), false))
                StringDecoder.decode("") else androidId
            // The digest is read as a positive BigInteger and formatted with Locale.US, so the
            // resulting id text does not depend on the device's locale.
            val digest = MessageDigest.getInstance(StringDecoder.decode(""))
            val bytes = deviceId.toByteArray(Charsets.UTF_8)
            digest.update(bytes)
            val hashedId = String.format(Locale.US, StringDecoder.decode(""), BigInteger(1, digest.digest()))
            testDeviceBuilder.testDeviceIds.add(hashedId)
            requestBuilder.debugSettings = testDeviceBuilder.build()
        }
        val params = RequestParams(requestBuilder)
        // consentFlow keeps this value even when it is null; in that case no consent update is
        // requested.
        val consentInfo = zza.zza(applicationContext).zzb()
        consentFlow.consentInfo = consentInfo
        if (consentInfo != null) {
            consentInfo.requestConsentInfoUpdate(
                this, params,
                ConsentInfoListener(consentFlow, this),
                ConsentErrorListener(consentFlow)
            )
        }

        val sdkInt = Build.VERSION.SDK_INT
        // Below API 33 the permission counts as held. From API 33 the check compares against 0,
        // the granted result.
        val hasPermission = if (sdkInt >= 33) {
            ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == 0
        } else {
            true
        }
        if (!hasPermission && sdkInt >= 33) {
            // The result goes to PermissionResultCallback; bindData does not wait for it.
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                PermissionResultCallback(4)
            ).launch(StringDecoder.decode(""))
        }
    }

    override fun setupListeners() {}

    override fun setupObservers() {
        // Both coroutines run in the activity's lifecycle scope and are cancelled when the
        // activity is destroyed.
        CoroutineUtils.launch(lifecycleScope, null, FlowCollectCoroutine(this, null), 3)
        CoroutineUtils.launch(lifecycleScope, null, DialogFlowCoroutine(this, null), 3)
    }

    override fun onResume() {
        super.onResume()
        // The animator resumes and pauses together with the screen, so it does not run while the
        // screen is in the background.
        viewModel.animator.resume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.animator.pause()
    }

    @Deprecated("")
    override fun onBackPressed() { // Disable onBackPress
    }

    companion object {
        @JvmStatic
        fun launchNext(act: AppLaunchAct) {
            val launchViewModel = act.viewModel
            val intent: Intent
            if (LaunchViewModel.isPopEnabled()) {
                intent = IntentHelper.intentFor(AppLanguageAct::class.java)
                IntentHelper.putExtras(
                    intent,
                    arrayOf<Pair<String, Any?>>(Pair(StringDecoder.decode(""), launchViewModel.document))
                )
            } else {
                val doc = launchViewModel.document
                if (doc != null) {
                    // A document type of 1 opens PDFViewerAct and any other value opens
                    // DocumentViewerAct. In both cases the document, SOURCE_FILE and the type's
                    // MIME name are attached.
                    intent = IntentHelper.intentFor(
                        if (doc.type == 1) PDFViewerAct::class.java else DocumentViewerAct::class.java
                    )
                    IntentHelper.putExtras(
                        intent,
                        arrayOf<Pair<String, Any?>>(
                            Pair(StringDecoder.decode(""), doc),
                            Pair(StringDecoder.decode(""), LaunchViewModel.SOURCE_FILE),
                            Pair(StringDecoder.decode(""), MimeTypes.typeName(doc.type))
                        )
                    )
                } else {
                    intent = IntentHelper.intentFor(AppMasterAct::class.java)
                }
            }
            // true is passed as IntentHelper.start's last argument, the same call
            // AppLanguageAct.openNext makes.
            IntentHelper.start(intent, act, true)
        }

        const val DEFAULT_VALUE = 0
    }
}
