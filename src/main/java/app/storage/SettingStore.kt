package app.storage

import app.mime.DocumentItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The document recorded under a key, watched: [observe] hands on the record (none at first) and
 * each record that follows. Nothing in the app records one yet (the viewer's key is hidden).
 */
object SettingStore {
    private val records = HashMap<String, MutableStateFlow<DocumentItem?>>()

    suspend fun observe(key: String, handler: (Any?) -> Unit) {
        synchronized(records) { records.getOrPut(key) { MutableStateFlow(null) } }.collect { handler(it) }
    }
}
