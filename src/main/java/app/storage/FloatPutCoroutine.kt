package app.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

class FloatPutCoroutine(
    private val key: String,
    private val value: Float
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val prefKey = floatPreferencesKey(key)
        val prefValue = value
        prefs[prefKey] = prefValue
    }
}
