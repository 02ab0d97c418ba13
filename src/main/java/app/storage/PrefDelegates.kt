/*
 * Gives every Context one process-wide Preferences DataStore, created lazily by
 * preferencesDataStore under a decoded file name.
 */
package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.strings.StringDecoder

val Context.prefStore: DataStore<Preferences> by preferencesDataStore(StringDecoder.decode(""))
