package app.storage

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Watches one boolean setting of the app's preferences and hands each new value on. */
object SettingStore {
    suspend fun observe(key: String, handler: (Any?) -> Unit) {
        LongPref.dataStore.data
            .map { it[booleanPreferencesKey(key)] }
            .distinctUntilChanged()
            .collect { handler(it) }
    }
}
