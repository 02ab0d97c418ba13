package app.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

class LongPutCoroutine(
    private val key: String,
    private val value: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val prefKey = longPreferencesKey(this.key)
        val prefValue = value
        prefs[prefKey] = prefValue
    }
}
