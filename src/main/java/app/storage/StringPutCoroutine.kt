package app.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

class StringPutCoroutine(
    private val key: String,
    private val value: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val prefKey = stringPreferencesKey(key)
        val prefValue = value
        prefs[prefKey] = prefValue
    }
}
