package app.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

class DoublePutCoroutine(
    private val key: String,
    private val value: Double
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        val prefKey = doublePreferencesKey(this.key)
        val prefValue = this.value
        prefs[prefKey] = prefValue
    }
}
