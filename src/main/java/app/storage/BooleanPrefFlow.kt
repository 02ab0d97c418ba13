/*
 * Forwards one Boolean per Preferences snapshot to the wrapped collector, read from the given key.
 */
package app.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanPrefFlow(
    private val upstream: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key forwards defaultValue instead.
        upstream.emit(value[booleanPreferencesKey(key)] ?: defaultValue)
    }
}
