/*
 * Serves as a static hub: the companion holds the Application and AppComponent set at startup, and
 * routes event logging to EventTracker, ad loading to AdLoaderProvider and native interstitials
 * through InterstitialStore. Both lateinit properties, mainApp and appComponent, must be assigned
 * before any accessor, context alias, sort property or refresh runs, or Kotlin throws
 * UninitializedPropertyAccessException. An instance answers the Graph "me" callback by installing
 * the current Profile, serves as a pool factory and as a Lifecycle that starts listeners at once,
 * and builds share intents. isSensitiveTextView and isValidCardNumber run each check under
 * CrashShieldHandler, and any error thrown there becomes false.
 */
package app.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.TextView

import adloading.AdLoaderProvider
import ads.AdManager
import app.ads.AdShowCallback as Listener
import ads.nativead.NativeAdViewBinder
import app.ads.InterstitialListener
import app.core.IntentHelper
import app.documents.AppComponent
import app.loader.LoadCallback
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.appevents.codeless.internal.ViewHierarchy
import interstitial.InterstitialStore
import com.bumptech.glide.util.pool.FactoryPools.Factory
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import app.analytics.Placement
import app.strings.StringDecoder
import app.enums.EventTracker

import com.rennelio.all.ad.interstitial.NativeInterstitialActivity
import com.rennelio.all.common.config.room.ConfigDatabase
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.ProfileManager
import com.facebook.internal.Utility.GraphMeRequestWithCacheCallback

import java.io.File
import java.util.LinkedHashMap

import org.json.JSONObject

// The constructor argument is ignored; it only tells the shared instances apart at creation.
class Analytics(marker: Any? = null) : GraphMeRequestWithCacheCallback, Factory<Any>, Lifecycle {
    companion object {
        @JvmField
        var adManager: AdManager? = null
        lateinit var mainApp: Application
        @JvmStatic
        val application: Application get() = mainApp
        @JvmField
        var tag: String? = null
        @JvmField
        var analyticsTracker: (() -> Unit)? = null
        @JvmField
        var adListener: Listener? = null
        /**
         * Three separate Analytics objects are created here; instance is the one getInstance
         * returns and the one isSensitiveTextView runs its checks against.
         */
        @JvmField
        val instance = Analytics()
        @JvmField
        val sharedInstance = Analytics()
        @JvmField
        val defaultInstance = Analytics()
        @JvmStatic
        lateinit var appComponent: AppComponent

        /**
         * The six accessors below and appSession all return the same appComponent, and each throws
         * if it has not been assigned yet.
         */
        @JvmStatic
        fun appComponent(): AppComponent = appComponent

        @JvmStatic
        fun component(): AppComponent = appComponent

        @JvmStatic
        fun getComponent(): AppComponent = appComponent

        @JvmStatic
        fun documentStore(): AppComponent = appComponent

        @JvmStatic
        fun documentManager(): AppComponent = appComponent

        @JvmStatic
        fun getDocumentRepository(): AppComponent = appComponent

        @JvmField
        var analyticsMode: String? = null
        @JvmField
        var configCallback: (() -> Unit)? = null
        @JvmField
        var onUserPresent: (() -> Unit)? = null
        /** Run when the device is unlocked again (after the unlock flag is reset). */
        @JvmField
        var callback: (() -> Unit)? = null

        /** The report host the app talks to, when one is set. */
        @JvmStatic
        val currentHost: String?
            get() = app.core.AppKeys.reportHost.ifBlank { null }

        /** Hears the storage watcher's file events (the app's AppEventHandler). */
        @JvmField
        var eventHandler: app.events.ChangeListener? = null

        @JvmStatic
        fun getInstance(): Analytics = instance

        @JvmStatic
        fun app(): Application = mainApp

        /**
         * context, getContext and getAppContext all go through appContext, which hands back
         * mainApp itself as the Context.
         */
        @JvmStatic
        fun context(): Context = appContext()

        @JvmStatic
        fun getContext(): Context = appContext()

        @JvmStatic
        fun getAppContext(): Context = appContext()

        @JvmStatic
        fun logEvent(
            eventName: String,
            eventType: Placement = Placement.DEFAULT,
            params: Map<String, Any?>? = null,
            extras: Map<String, Any?>? = null,
            callback: Any? = null
        ) {
            // Passes everything through unchanged; with the defaults eventType is DEFAULT and the
            // two maps and the callback are null.
            EventTracker.track(eventName, eventType, params, extras, callback)
        }

        // The forms below take the caller's mask of left-out arguments: bit 1 the type, bit 2 the
        // params, bit 3 the extras, bit 4 the callback.
        @JvmStatic
        fun logEvent(
            eventName: String,
            eventType: Placement?,
            params: Map<String, Any?>?,
            extras: Map<String, Any?>?,
            callback: Any?,
            mask: Int
        ) {
            // Example: mask 6 with a non-null type and params sends DEFAULT and null params but
            // keeps extras and callback. A null eventType also falls back to DEFAULT when bit 1 is
            // clear.
            logEvent(
                eventName,
                if (mask and 2 != 0 || eventType == null) Placement.DEFAULT else eventType,
                if (mask and 4 != 0) null else params,
                if (mask and 8 != 0) null else extras,
                if (mask and 16 != 0) null else callback
            )
        }

        @JvmStatic
        fun logEvent(eventName: String, eventType: Placement?, params: Map<String, Any?>?, mask: Int) {
            // OR-ing in 24 sets bits 3 and 4, so extras and callback are always null. For example,
            // mask 2 becomes 26, which leaves only eventName and params, with the type DEFAULT.
            // trackEvent, send, track and log$default below do the same.
            logEvent(eventName, eventType, params, null, null, mask or 24)
        }

        @JvmStatic
        fun trackEvent(eventName: String, eventType: Placement?, params: Map<String, Any?>?, mask: Int) {
            logEvent(eventName, eventType, params, null, null, mask or 24)
        }

        @JvmStatic
        fun send(eventName: String, eventType: Placement?, params: Map<String, Any?>?, mask: Int) {
            logEvent(eventName, eventType, params, null, null, mask or 24)
        }

        @JvmStatic
        fun track(eventName: String, eventType: Placement?, params: Map<String, Any?>?, mask: Int) {
            logEvent(eventName, eventType, params, null, null, mask or 24)
        }

        @JvmStatic
        fun log(eventName: String, eventType: Placement = Placement.DEFAULT, params: Map<String, Any?>? = null) {
            // Goes through the five-argument form, so extras and callback stay null.
            logEvent(eventName, eventType, params)
        }

        /**
         * Visible from Java under the name log$default and takes the same mask as the forms above.
         */
        @JvmStatic
        @JvmName("log\$default")
        fun logWithMask(eventName: String, eventType: Placement?, params: Map<String, Any?>?, mask: Int) {
            logEvent(eventName, eventType, params, null, null, mask or 24)
        }

        @JvmStatic
        fun logError(eventName: String, eventType: Placement) {
            EventTracker.instance.trackEvent(eventName, eventType, true)
        }


        @JvmStatic
        fun readLongConfig(key: String): Long {
            return try {
                // Any failure gives 0, whether the lookup throws or the stored text is not a whole
                // number such as "12.5". A stored 0 therefore looks the same as a failed read.
                ConfigDatabase.adsConfigDatabase.getValueByKey(key).toLong()
            } catch (e: Exception) {
                0L
            }
        }

        @JvmStatic
        fun trackEvent(
            eventName: String,
            eventType: Placement = Placement.DEFAULT,
            eventValues: Map<String, Any?>? = null
        ) {
            // This form has no extras or callback, and both are sent as null.
            EventTracker.track(eventName, eventType, eventValues, null, null)
        }

        @JvmStatic
        fun appSession(): AppComponent {
            return appComponent
        }

        // A text view counts as sensitive when it holds a password, card number, person name,
        // postal address, phone number or e-mail address.
        @JvmStatic
        fun isSensitiveTextView(view: View): Boolean {
            // Once the crash shield has flagged this class, the whole check is skipped and the
            // view counts as not sensitive.
            if (CrashShieldHandler.isObjectCrashing(Analytics::class.java)) {
                return false
            }
            try {
                if (view !is TextView) {
                    return false
                }
                // Each check below is shielded on its own against the shared instance, so a check
                // that throws is reported and counts as false while later checks still run.
                val analytics = instance
                val isPassword = if (!CrashShieldHandler.isObjectCrashing(analytics)) {
                    try {
                        // A view whose text is masked by PasswordTransformationMethod counts as a
                        // password whatever its input type.
                        view.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                            view.transformationMethod is PasswordTransformationMethod
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, analytics)
                        false
                    }
                } else {
                    false
                }
                // The card check reads the view's text, so a field holding 12 to 19 digits that
                // pass Luhn is sensitive even without a numeric input type.
                if (isPassword || analytics.isValidCardNumber(view)) return true
                val isPersonName = if (!CrashShieldHandler.isObjectCrashing(analytics)) {
                    try {
                        view.inputType == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, analytics)
                        false
                    }
                } else {
                    false
                }
                if (isPersonName) return true
                val isPostalAddress = if (!CrashShieldHandler.isObjectCrashing(analytics)) {
                    try {
                        view.inputType == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, analytics)
                        false
                    }
                } else {
                    false
                }
                if (isPostalAddress) return true
                val isPhone = if (!CrashShieldHandler.isObjectCrashing(analytics)) {
                    try {
                        view.inputType == InputType.TYPE_CLASS_PHONE
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, analytics)
                        false
                    }
                } else {
                    false
                }
                if (isPhone) return true
                val isEmail = if (!CrashShieldHandler.isObjectCrashing(analytics)) {
                    try {
                        // Besides an e-mail input type, any non-empty text that matches the
                        // platform's e-mail pattern makes the view sensitive, such as a plain text
                        // field into which an address was typed.
                        if (view.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                            true
                        } else {
                            val text = ViewHierarchy.getTextOfView(view)
                            if (text != null && text.isNotEmpty()) {
                                Patterns.EMAIL_ADDRESS.matcher(text).matches()
                            } else {
                                false
                            }
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, analytics)
                        false
                    }
                } else {
                    false
                }
                return isEmail
            } catch (e: Throwable) {
                // Anything thrown outside the per-check guards is reported against the class, and
                // the view counts as not sensitive.
                CrashShieldHandler.handleThrowable(e, Analytics::class.java)
                return false
            }
        }

        @JvmStatic
        fun documentPath(fileName: String): String {
            // The path is external storage's Documents folder, then a folder named after the
            // package, then fileName; for "a.pdf" it ends in Documents/<package>/a.pdf.
            val file = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS)
            var book_dir = File(file, appContext().packageName)
            // The folder is created when missing, but the returned file itself is not created.
            if (!book_dir.exists()) {
                book_dir.mkdirs()
            }
            return File(book_dir, fileName).absolutePath
        }


        @JvmStatic
        fun appContext(): Context {
            return mainApp
        }

        @JvmStatic
        fun loadAd(
            adId: String,
            adType: Placement,
            params: LinkedHashMap<String, Any>? = null,
            extras: LinkedHashMap<String, Any>? = null,
            adCallback: LoadCallback? = null
        ) {
            // Always passes false as the loader's third argument; params and extras go on as given
            // and are null by default.
            AdLoaderProvider.INSTANCE.loader.load(adId, adType, false, params, extras, adCallback)
        }

        @JvmStatic
        fun showInterstitial(activity: Activity, adBinder: NativeAdViewBinder, listener: InterstitialListener) {
            // The binder and listener are put into InterstitialStore before the activity starts.
            // listener is a single slot, so a second call replaces the first call's listener.
            InterstitialStore.adQueue.put(adBinder)
            InterstitialStore.listener = listener
            // The caller's activity is the launching context, so no new-task flag is added.
            activity.startActivity(Intent(activity, NativeInterstitialActivity::class.java))
        }
    }

    /**
     * Strips all whitespace, then accepts only 12 to 19 characters that are all digits and pass
     * the Luhn check; any other character, such as a dash, returns false.
     */
    fun isValidCardNumber(textView: TextView): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        try {
            val cardNumber = ViewHierarchy.getTextOfView(textView).replace("\\s".toRegex(), "")
            if (cardNumber.length < 12 || cardNumber.length > 19) {
                return false
            }
            var sum = 0
            var i = cardNumber.length - 1
            var shouldDouble = false

            // Luhn checksum: every second digit from the right is doubled.
            do {
                val digitStr = cardNumber[i]
                if (!Character.isDigit(digitStr)) {
                    return false
                }
                var digit = digitStr.digitToInt()
                if (shouldDouble) {
                    digit *= 2
                    if (digit > 9) {
                        // For a doubled digit above 9 this is the same as subtracting 9: 7 doubled
                        // is 14, and 14 % 10 + 1 = 5.
                        digit = digit % 10 + 1
                    }
                }
                sum += digit
                shouldDouble = !shouldDouble
            } while (--i >= 0)
            // Example: "4111111111111111" sums to 30 and passes; changing its last digit to 2
            // gives 31 and fails.
            return sum % 10 == 0

        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }

    override fun onSuccess(response: JSONObject?) {
        if (response != null) {
            // Builds a Profile from the Graph response and makes it ProfileManager's current
            // profile; a null response changes nothing.
            val id = response.optString("id") ?: return
            val link = response.optString("link")
            // Only profile_picture defaults to null, so pictureUri stays null when that key is
            // absent; the other optString reads give empty strings for missing keys.
            val pictureURI = response.optString("profile_picture", null)
            val first_name = response.optString("first_name")
            val middle_name = response.optString("middle_name")
            val last_name = response.optString("last_name")
            val name = response.optString("name")
            var profileURI: Uri? = null
            if (link != null) {
                profileURI = Uri.parse(link)
            }
            var pictureUri: Uri? = null
            if (pictureURI != null) {
                pictureUri = Uri.parse(pictureURI)
            }
            val mProfile = Profile(
                id, first_name, middle_name, last_name, name, profileURI, pictureUri
            )
            ProfileManager.getInstance().currentProfile = mProfile
        }
    }

    override fun addListener(cb: LifecycleListener) {
        // The listener is started at once and not stored, so it gets no later lifecycle calls and
        // removeListener has nothing to remove.
        cb.onStart()
    }

    override fun removeListener(cb: LifecycleListener) {}

    // Only touches the profile class and builds the message; the error is not reported anywhere.
    override fun onFailure(error: FacebookException?) {
        val creator = Profile.CREATOR
        val message = "Got unexpected exception: $error"
    }

    override fun create(): Any {
        // Each call makes a new, empty list for the pool.
        return ArrayList<Any?>()
    }

    /** The document lists' sort option (the repository's sort mode). */
    var sortOption: app.dialog2.OptionItem
        get() = appComponent.sortMode
        set(value) { appComponent.sortMode = value }

    /** The sort option the sort chooser shows as chosen: the last one set through [sortOption]. */
    @JvmField
    var sortType: app.dialog2.OptionItem = app.dialog2.OptionItem.DEFAULT

    /** The library's name for [sortOption]; setting it also keeps [sortType]. */
    var currentSelection: app.dialog2.OptionItem
        get() = sortOption
        set(value) {
            // sortType is updated before the repository's mode, so the chooser's choice follows
            // every set made through this property.
            sortType = value
            sortOption = value
        }

    /** Publishes the document lists again, after a document's check state changed. */
    fun update() = refresh()

    /** Sorts the document lists by [option]; with [refresh] they are published again at once. */
    fun applySort(option: app.dialog2.OptionItem, refresh: Boolean) {
        // Without refresh only sortMode is stored and nothing is published.
        if (refresh) appComponent.applySort(option) else appComponent.sortMode = option
    }

    /** Publishes the document lists and counts again. */
    fun refresh() = appComponent.refresh()

    /** A send intent for the files at [paths]: one file goes as ACTION_SEND, several as ACTION_SEND_MULTIPLE. */
    fun buildForPaths(paths: List<String>): Intent = shareIntent("*/*", paths.map { Uri.fromFile(File(it)) })

    /** A send intent for [items]: typed by their MIME type when all are of [type], else any type. */
    fun buildForFiles(type: Int, items: List<app.mime.DocumentItem>): Intent {
        val mimeType = items.first().mimeType.takeIf { mime -> mime.isNotEmpty() && items.all { it.fileType == type && it.mimeType == mime } }
        return shareIntent(mimeType ?: "*/*", items.map { it.uri })
    }

    /** A send intent for [files] in a chooser: one as ACTION_SEND, several as ACTION_SEND_MULTIPLE; a file goes as a content:// URI. */
    fun shareIntent(mimeType: String, files: List<Uri>): Intent {
        // Each URI passes through IntentHelper.sharedUri before it is attached.
        val uris = files.map(IntentHelper::sharedUri)
        // An empty list does not have exactly one URI, so it yields ACTION_SEND_MULTIPLE with an
        // empty stream list.
        val intent = if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        intent.type = mimeType
        // Read permission is granted so the receiving app can open the attached URIs.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return Intent.createChooser(intent, null)
    }
}
