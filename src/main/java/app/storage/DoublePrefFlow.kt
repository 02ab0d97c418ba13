/*
 * Maps each Preferences snapshot it collects to one Double under the given key and passes it on to
 * the wrapped collector.
 */
package app.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoublePrefFlow(
    private val upstream: FlowCollector<Double>,
    private val key: String,
    private val defaultValue: Double
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key falls back to defaultValue.
        val out = value[doublePreferencesKey(key)] ?: defaultValue
        upstream.emit(out)
    }
}
