package config

import androidx.room.RoomDatabase
import app.data2.SettingInsertAdapter
import app.data2.StringPair

/** The config database's DAO: writes key/value entries. */
class ConfigDataHolder(private val db: RoomDatabase, kind: Int) {
    private val insertAdapter = SettingInsertAdapter(db, kind)

    fun insertAll(entries: List<StringPair>) {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            insertAdapter.insert(entries)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
