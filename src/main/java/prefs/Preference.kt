/*
 * Reads and writes one typed value in the "<package>_preferences" file, the name
 * PreferenceManager's default preferences use. get returns the stored entry only if its runtime
 * class matches default's, and set picks the typed put from value. The four named methods just
 * forward to get and set.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import app.support.Analytics

/** One value kept in the app's default shared preferences under [key]. */
class Preference<T>(val key: String, val default: T) {

    /**
     * The file is looked up on every access; nothing is cached.
     */
    private val prefs: SharedPreferences
        get() {
            val app = Analytics.mainApp
            return app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        }

    /** The stored value, or [default] when none of [default]'s type is stored under [key]. */
    @Suppress("UNCHECKED_CAST")
    fun get(): T {
        val stored = prefs.all[key]
        // With default 0 (an Int), a stored Long 5 gives 0, because the classes differ. A null
        // default or a type outside the five listed throws.
        return when (default) {
            is Boolean, is Int, is Long, is Float, is String ->
                if (stored != null && stored::class == (default as Any)::class) stored as T else default
            else -> throw IllegalArgumentException("unsupported preference type for $key")
        }
    }

    fun set(value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("unsupported preference type for $key")
        }
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        editor.apply()
    }

    fun readPreference(): T = get()

    fun writePreference(value: T) = set(value)

    fun getPreferenceValue(): T = get()

    fun setPreferenceValue(value: T) = set(value)
}
