/*
 * Six cold flows, each turning a flow of preference snapshots into one typed value under a key
 * name. Every collect starts a new collection of upstream. The Int and Float sources read their
 * key inline; the other four hand each snapshot to a collector class made with the same key and
 * default.
 */
package app.storage

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntPrefSource(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // One value is emitted per snapshot, repeats included; with defaultValue 5 and the key
        // absent, each snapshot emits 5 until a value is stored.
        upstream.collect { collector.emit(it[intPreferencesKey(key)] ?: defaultValue) }
    }
}

class LongPrefSource(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Long
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LongPrefReader(collector, key, defaultValue))
    }
}

class DoublePrefSource(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Double
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        upstream.collect(DoublePrefFlow(collector, key, defaultValue))
    }
}

class BooleanPrefSource(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanPrefFlow(collector, key, defaultValue))
    }
}

class FloatPrefSource(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Float
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // Same rule as the Int source, with a Float key of the same name.
        upstream.collect { collector.emit(it[floatPreferencesKey(key)] ?: defaultValue) }
    }
}

class StringPrefSource(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: String
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringPrefReader(collector, key, defaultValue))
    }
}
