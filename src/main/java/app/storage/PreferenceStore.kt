package app.storage

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map

class PreferenceStore {

    suspend fun putFlag(key: String, keep: Boolean, value: Any?) {
        if (keep) {
            coroutineScope { WritePrefCoroutine(value, LongPref(key, ""), key).invoke(this) }
        } else {
            LongPref.dataStore.edit { it.remove(booleanPreferencesKey(key)) }
        }
    }

    suspend fun observe(key: String, handler: (Any?) -> Unit) {
        LongPref.dataStore.data.map { it[booleanPreferencesKey(key)] }.collect { handler(it) }
    }

    companion object {
        @JvmField
        val instance = PreferenceStore()
    }
}
