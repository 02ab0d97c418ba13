package locale

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import app.storage.LongPref
import app.strings.StringDecoder
import java.util.Locale

/** Puts the app's chosen language on contexts: the given one, or the saved one when none is given. */
object LocaleManager {

    /** [context] in [locale], or in the saved language when [locale] is null. */
    @JvmStatic
    fun wrapContext(context: Context, locale: Locale?): Context =
        updateLocale(context, locale ?: savedLocale())

    /**
     * Makes [locale] the default and the locale of [context]'s resources, and returns a context in
     * it. With no [locale] the current default is used, and an open screen still in another
     * language is recreated in it.
     */
    @JvmStatic
    fun updateLocale(context: Context, locale: Locale?): Context {
        val target = locale ?: Locale.getDefault()
        Locale.setDefault(target)
        val resources = context.resources
        val changed = resources.configuration.locales[0] != target
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(target)
        configuration.setLayoutDirection(target)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        if (locale == null && changed && context is Activity && !context.isFinishing) {
            context.recreate()
        }
        return context.createConfigurationContext(configuration)
    }

    /** The language the user chose on the language screen, or the current default before that. */
    @JvmStatic
    fun savedLocale(): Locale {
        val languageTag by LongPref(StringDecoder.decode(""), Locale.getDefault().toLanguageTag())
        return Locale.forLanguageTag(languageTag)
    }
}
