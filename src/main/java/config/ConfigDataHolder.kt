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

    /** The value kept under [key]; a key that is not kept throws. */
    fun getValueByKey(key: String): String {
        db.query("SELECT `value` FROM `config` WHERE `key` = ?", arrayOf<Any?>(key)).use {
            if (!it.moveToFirst()) throw NoSuchElementException("no config value for $key")
            return it.getString(0)
        }
    }
}
