package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class LongPref(val key: String, val defaultValue: Any) {
    fun read(): Any? {
        return runBlocking {
            when (defaultValue) {
                is Int -> {
                    IntPrefSource(dataStore.data, key, defaultValue).first()
                }

                is Long -> {
                    LongPrefSource(dataStore.data, key, defaultValue).first()
                }

                is Double -> {
                    DoublePrefSource(dataStore.data, key, defaultValue).first()
                }

                is Boolean -> {
                    BooleanPrefSource(dataStore.data, key, defaultValue).first()
                }

                is Float -> {
                    FloatPrefSource(dataStore.data, key, defaultValue).first()
                }

                is String -> {
                    saveStringPref(key, defaultValue)
                }

                else -> saveStringPref(key, "")
            }
        }
    }

    fun write(value: Any?) {
        runBlocking(block = WritePrefCoroutine(value, this, key))
    }

    private suspend fun saveStringPref(key: String, defaultValue: String) =
        StringPrefSource(dataStore.data, key, defaultValue).first()

    suspend fun saveStringPrefInContext(key: String, value: String) {
        dataStore.edit(StringPutCoroutine(key, value))
    }

    companion object {
        lateinit var dataStore: DataStore<Preferences>
    }
}
