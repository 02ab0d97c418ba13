package app.zenvenia

import com.rennelio.all.db.ZenveNia

class DatabaseHolder {
    lateinit var database: ZenveNia
    suspend fun insertKey(key: String) {
        database.executeWithTransaction(key)
    }

    suspend fun insertRecord(record: DocumentMeta?) {
        if (record != null) {
            database.saveInTransaction(record)
        }
    }

    companion object {
        @JvmField
        val instance: DatabaseHolder = AdapterHolder.instance
    }
}
