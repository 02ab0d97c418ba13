/*
 * Binds one document record to the six placeholders of the table's insert statement. Room's
 * insertion adapter prepares the statement and calls bind for each entity.
 */
package app.zenvenia

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** Inserts a ZenveNia document record ([kind] 8). */
class RowBinder(@JvmField val owner: Any?, database: RoomDatabase, @JvmField val kind: Int) :
    EntityInsertionAdapter<Any?>(database) {

    override fun createQuery(): String = ZenveNiaSchema.INSERT

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        val meta = entity as DocumentMeta
        // Null fields bind SQL NULL. summary is the NOT NULL primary key, so a null summary is
        // written as an empty string, and a second such record aborts the insert.
        meta.title?.let { statement.bindString(1, it) } ?: statement.bindNull(1)
        statement.bindString(2, meta.summary ?: "")
        meta.timestamp?.let { statement.bindLong(3, it) } ?: statement.bindNull(3)
        meta.count?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
        // Booleans are stored as INTEGER, e.g. true binds 1 and false binds 0.
        meta.enabled?.let { statement.bindLong(5, if (it) 1L else 0L) } ?: statement.bindNull(5)
        meta.flagged?.let { statement.bindLong(6, if (it) 1L else 0L) } ?: statement.bindNull(6)
    }
}
