/*
 * Reads and writes flags and numbers in the DataStore that LongPref exposes. putFlag writes
 * through WritePrefCoroutine or removes the Boolean key. observe turns that Boolean key into a
 * stream of changes, and readInt takes one snapshot.
 */
package app.storage

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PreferenceStore {

    suspend fun putFlag(key: String, keep: Boolean, value: Any?) {
        if (keep) {
            coroutineScope { WritePrefCoroutine(value, LongPref(key, ""), key).invoke(this) }
        } else {
            // With keep false the value is not used: the key is removed, so a later observe sees
            // null.
            LongPref.dataStore.edit { it.remove(booleanPreferencesKey(key)) }
        }
    }

    /** Hands [handler] the flag stored under [key] now and each time it changes. */
    suspend fun observe(key: String, handler: (Any?) -> Unit) {
        LongPref.dataStore.data.map { it[booleanPreferencesKey(key)] }.distinctUntilChanged().collect { handler(it) }
    }

    suspend fun put(key: String, keep: Boolean, value: Any?) = putFlag(key, keep, value)

    /** The Int stored under [key], or null when none is. */
    suspend fun readInt(key: String): Int? = LongPref.dataStore.data.first()[intPreferencesKey(key)]

    companion object {
        @JvmField
        val instance = PreferenceStore()

        /**
         * INSTANCE is the same object as instance.
         */
        @JvmField
        val INSTANCE = instance
    }
}
