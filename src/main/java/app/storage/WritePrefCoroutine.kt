package app.storage

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

// Stores the value under the preference type matching its class; other types are saved as an empty string.
class WritePrefCoroutine(
    private val value: Any?,
    private val receiver: LongPref<*>,
    private val key: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (this.value is Int) {
            LongPref.dataStore.edit(
                IntPutCoroutine(key, value)
            )
        } else if (this.value is Long) {
            LongPref.dataStore.edit(
                LongPutCoroutine(key, value)
            )
        } else if (this.value is Double) {
            LongPref.dataStore.edit(
                DoublePutCoroutine(key, value)
            )
        } else if (this.value is Boolean) {
            LongPref.dataStore.edit(
                BooleanPutCoroutine(key, value)
            )
        } else if (this.value is Float) {
            LongPref.dataStore.edit(
                FloatPutCoroutine(key, value)
            )
        } else if (this.value is String) {
            this.receiver.putString(
                this.key,
                this.value
            )
        } else {
            this.receiver.putString(
                this.key,
                ""
            )
        }
    }
}
