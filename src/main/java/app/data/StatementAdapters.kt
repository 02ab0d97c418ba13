package app.data

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The merged dispatcher calls Room's insertion and deletion/update adapters through one statement
 * type: an insertion adapter inserts, a deletion or update adapter runs its statement per entity.
 */
@Suppress("UNCHECKED_CAST")
fun SharedSQLiteStatement.insert(entity: Any?) {
    when (this) {
        is EntityInsertionAdapter<*> -> (this as EntityInsertionAdapter<Any?>).insert(entity)
        is EntityDeletionOrUpdateAdapter<*> -> (this as EntityDeletionOrUpdateAdapter<Any?>).handle(entity)
        else -> throw IllegalArgumentException("not an entity adapter: $this")
    }
}

@Suppress("UNCHECKED_CAST")
fun SharedSQLiteStatement.insertAll(entities: List<*>) {
    when (this) {
        is EntityInsertionAdapter<*> -> (this as EntityInsertionAdapter<Any?>).insert(entities)
        is EntityDeletionOrUpdateAdapter<*> -> (this as EntityDeletionOrUpdateAdapter<Any?>).handleMultiple(entities)
        else -> throw IllegalArgumentException("not an entity adapter: $this")
    }
}

/** Binds [entity] to a statement acquired from an update adapter whose bind is public. */
fun SharedSQLiteStatement.bind(statement: SupportSQLiteStatement, entity: Any?) {
    when (this) {
        is InsertAdapter -> bind(statement, entity)
        else -> throw IllegalArgumentException("no public bind on $this")
    }
}
