package app.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

class BooleanPutCoroutine(
    private val key: String,
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        val prefKey = booleanPreferencesKey(key)
        val prefValue = value
        prefs[prefKey] = prefValue
    }
}
