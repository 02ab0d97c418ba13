package app.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class StringPrefReader(
    private val collector: FlowCollector<String>,
    private val key: String,
    private val default: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prefs = value as Preferences
        val prefKey = stringPreferencesKey(key)
        val result = prefs[prefKey] ?: default
        collector.emit(result)
    }
}
