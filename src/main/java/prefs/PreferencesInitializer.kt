package prefs

import android.content.Context
import android.content.SharedPreferences
import app.support.Analytics

/** Opens the app's default shared preferences when first needed. */
object PreferencesInitializer {
    @JvmField
    val instance: () -> SharedPreferences = {
        val context = Analytics.appContext()
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}
