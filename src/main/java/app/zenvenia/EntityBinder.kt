package app.zenvenia

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.RequestWindow
import schema.CreateCallback

/**
 * A database's shared statement; [kind] 1 deletes the ZenveNia record of one path (bound by the caller),
 * 7 inserts an ad request window of the request database.
 */
class EntityBinder(@JvmField val owner: Any?, database: RoomDatabase, @JvmField val kind: Int) :
    EntityInsertionAdapter<Any?>(database) {

    override fun createQuery(): String = when (kind) {
        1 -> ZenveNiaSchema.DELETE_BY_PATH
        7 -> CreateCallback.REQUEST_INSERT
        else -> throw IllegalArgumentException("no statement of kind $kind")
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        when (kind) {
            7 -> {
                val window = entity as RequestWindow
                statement.bindLong(1, window.start)
                statement.bindLong(2, window.end)
            }
            else -> statement.bindString(1, (entity as DocumentMeta).summary ?: "")
        }
    }
}
