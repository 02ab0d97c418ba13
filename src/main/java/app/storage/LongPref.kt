/*
 * Reads and writes one typed DataStore preference synchronously, either directly or as a property
 * delegate. read picks a typed source flow from the runtime type of defaultValue and blocks on its
 * first value. write and set block on WritePrefCoroutine instead. The shared dataStore in the
 * companion must be assigned before any read or write.
 */
package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.reflect.KProperty

class LongPref<T : Any>(val key: String, val defaultValue: T) {
    fun read(): Any? {
        return runBlocking {
            // Dispatch is on the runtime type of defaultValue, not on T. A String goes through the
            // String source with its own default, and any other type goes through it with an empty
            // default.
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

    @Suppress("UNCHECKED_CAST")
    fun get(): T = read() as T

    fun set(value: T) = write(value)

    fun write(value: Any?) {
        runBlocking(block = WritePrefCoroutine(value, this, key))
    }

    private suspend fun saveStringPref(key: String, defaultValue: String) =
        StringPrefSource(dataStore.data, key, defaultValue).first()

    suspend fun putString(key: String, value: String) {
        dataStore.edit(StringPutCoroutine(key, value))
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = read() as T

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = write(value)

    companion object {
        // Shared by every LongPref; accessing it before assignment throws
        // UninitializedPropertyAccessException.
        lateinit var dataStore: DataStore<Preferences>
    }
}
