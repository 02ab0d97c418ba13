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

import androidx.appcompat.widget.d4_2

import actions.Action
import adloading.AdLoaderProvider
import ads.manager.AdManager
import ads.manager.Listener
import ads.nativead.NativeAdViewBinder
import app.ads.InterstitialListener
import app.documents.AppComponent
import app.loader.LoadCallback
import app.picker.ViewerFragment
import components.ComponentFactory
import crash.CrashReporter
import factories.InstanceFactory
import interstitial.InterstitialStore
import lifecycle.Factory
import lifecycle.Lifecycle
import lifecycle.LifecycleListener
import placement.Placement
import providers.ServiceProvider
import services.ServiceComponent
import app.strings.StringDecoder
import tracking.EventTracker

import com.rennelio.all.ad.interstitial.NativeInterstitialActivity
import com.rennelio.all.common.config.room.ConfigDatabase
import com.rennelio.all.core.AllRenneLio
import com.facebook.Profile
import com.facebook.internal.h0_2
import com.facebook.o0_2
import com.facebook.p_2

import java.io.File
import java.util.LinkedHashMap

import org.json.JSONObject

// The constructor argument is ignored; it only tells the shared instances apart at creation.
class Analytics(marker: Any? = null) : h0_2, InstanceFactory, Lifecycle, Factory, ComponentFactory {
    companion object {
        @JvmField
        var adManager: AdManager? = null
        @JvmField
        var application: Application? = null
        @JvmField
        var tag: String? = null
        @JvmField
        var analyticsTracker: Action? = null
        @JvmField
        var adListener: Listener? = null
        @JvmField
        val instance = Analytics()
        @JvmField
        val sharedInstance = Analytics()
        @JvmField
        val defaultInstance = Analytics()

        @JvmStatic
        fun readLongConfig(key: String): Long {
            return try {
                ConfigDatabase.adsConfigDatabase.getValueByKey(key).toLong()
            } catch (e: Exception) {
                0L
            }
        }

        @JvmStatic
        fun trackEvent(
            eventName: String,
            eventType: Placement = Placement.DEFAULT,
            eventValues: LinkedHashMap<String, Any>? = null
        ) {
            EventTracker.track(eventName, eventType, eventValues, null, null)
        }

        @JvmStatic
        fun appSession(): AppComponent {
            return AllRenneLio.appComponent
        }

        // A text view counts as sensitive when it holds a password, card number, person name,
        // postal address, phone number or e-mail address.
        @JvmStatic
        fun isSensitiveTextView(view: View): Boolean {
            if (CrashReporter.isDisabled(Analytics::class.java)) {
                return false
            }
            try {
                if (view !is TextView) {
                    return false
                }
                val analytics = instance
                val isPassword = if (!CrashReporter.isDisabled(analytics)) {
                    try {
                        view.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                            view.transformationMethod is PasswordTransformationMethod
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(analytics, e)
                        false
                    }
                } else {
                    false
                }
                if (isPassword || analytics.isValidCardNumber(view)) return true
                val isPersonName = if (!CrashReporter.isDisabled(analytics)) {
                    try {
                        view.inputType == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(analytics, e)
                        false
                    }
                } else {
                    false
                }
                if (isPersonName) return true
                val isPostalAddress = if (!CrashReporter.isDisabled(analytics)) {
                    try {
                        view.inputType == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(analytics, e)
                        false
                    }
                } else {
                    false
                }
                if (isPostalAddress) return true
                val isPhone = if (!CrashReporter.isDisabled(analytics)) {
                    try {
                        view.inputType == InputType.TYPE_CLASS_PHONE
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(analytics, e)
                        false
                    }
                } else {
                    false
                }
                if (isPhone) return true
                val isEmail = if (!CrashReporter.isDisabled(analytics)) {
                    try {
                        if (view.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                            true
                        } else {
                            val text = ViewTextUtils.getText(view)
                            if (text != null && text.isNotEmpty()) {
                                Patterns.EMAIL_ADDRESS.matcher(text).matches()
                            } else {
                                false
                            }
                        }
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(analytics, e)
                        false
                    }
                } else {
                    false
                }
                return isEmail
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(Analytics::class.java, e)
                return false
            }
        }

        @JvmStatic
        fun documentPath(fileName: String): String {
            val file = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS)
            var book_dir = File(file, appContext().packageName)
            if (!book_dir.exists()) {
                book_dir.mkdirs()
            }
            return File(book_dir, fileName).absolutePath
        }

        @JvmStatic
        fun createWebFragment(url: String): ViewerFragment {
            val myFragment = ViewerFragment()
            val args = Bundle()
            args.putString(StringDecoder.decode(""), url)
            myFragment.arguments = args
            return myFragment
        }

        @JvmStatic
        fun appContext(): Context {
            return AllRenneLio.context
        }

        @JvmStatic
        fun loadAd(
            adId: String,
            adType: Placement,
            params: LinkedHashMap<String, Any>? = null,
            extras: LinkedHashMap<String, Any>? = null,
            adCallback: LoadCallback? = null
        ) {
            AdLoaderProvider.INSTANCE.loader.load(adId, adType, false, params, extras, adCallback)
        }

        @JvmStatic
        fun showInterstitial(activity: Activity, adBinder: NativeAdViewBinder, listener: InterstitialListener) {
            InterstitialStore.adQueue.put(adBinder)
            InterstitialStore.listener = listener
            activity.startActivity(Intent(activity, NativeInterstitialActivity::class.java))
        }
    }

    fun isValidCardNumber(textView: TextView): Boolean {
        if (CrashReporter.isDisabled(this)) {
            return false
        }
        try {
            val cardNumber = ViewTextUtils.getText(textView).replace("\\s".toRegex(), "")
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
                        digit = digit % 10 + 1
                    }
                }
                sum += digit
                shouldDouble = !shouldDouble
            } while (--i >= 0)
            return sum % 10 == 0

        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
            return false
        }
    }

    override fun a(response: JSONObject?) {
        if (response != null) {
            val id = response.optString("id") ?: return
            val link = response.optString("link")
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
            o0_2.d.w().a(mProfile, true)
        }
    }

    override fun addListener(cb: LifecycleListener) {
        cb.onStart()
    }

    override fun removeListener(cb: LifecycleListener) {}

    // Only touches the profile class and builds the message; the error is not reported anywhere.
    override fun d(error: p_2?) {
        val creator = Profile.CREATOR
        val message = "Got unexpected exception: $error"
    }

    override fun create(): Any {
        return ArrayList<Any?>()
    }

    override fun create(componentContext: d4_2): Any {
        val component: ServiceComponent = componentContext.a(ServiceComponent::class.java)
        return ServiceProvider()
    }
}
