package app.zenvenia

import com.rennelio.all.db.ZenveNia

class DatabaseHolder {
    lateinit var database: ZenveNia
    val db: ZenveNia? get() = if (::database.isInitialized) database else null
    suspend fun insertKey(key: String) {
        database.executeWithTransaction(key)
    }

    suspend fun insertRecord(record: DocumentMeta?) {
        if (record != null) {
            database.saveInTransaction(record)
        }
    }

    /** Saves (inserts or updates) the record of one document; null saves nothing. */
    suspend fun save(record: DocumentMeta?) = insertRecord(record)

    /** Drops the record kept for [path] (the callers' names for insertKey). */
    suspend fun savePath(path: String) = insertKey(path)

    suspend fun saveFile(path: String) = insertKey(path)

    companion object {
        @JvmField
        val instance: DatabaseHolder = AdapterHolder.instance

        @JvmField
        val INSTANCE: DatabaseHolder = instance

        suspend fun save(record: DocumentMeta?) = instance.insertRecord(record)

        suspend fun insertKey(key: String) = instance.insertKey(key)

        @JvmStatic
        val repository: DatabaseHolder
            get() = instance

        val database: ZenveNia
            get() = instance.database
    }
}
