package app.zenvenia

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** A database's shared statement; [kind] 1 deletes the ZenveNia record of one path (bound by the caller). */
class EntityBinder(@JvmField val owner: Any?, database: RoomDatabase, @JvmField val kind: Int) :
    EntityInsertionAdapter<Any?>(database) {

    override fun createQuery(): String = when (kind) {
        1 -> ZenveNiaSchema.DELETE_BY_PATH
        else -> throw IllegalArgumentException("no statement of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        statement.bindString(1, (entity as DocumentMeta).summary ?: "")
    }
}
