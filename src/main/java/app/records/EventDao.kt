/*
 * Reads and writes the event queue through Room. Writes run as transactions; the read of the
 * oldest rows runs outside one and can be cancelled. The SQL text comes from CreateCallback
 * constants, and RecordAdapter binds an entity in the insert's column order.
 */
package app.records

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.data.DispatchCallable
import schema.CreateCallback

/** The queue of events waiting to be reported (EventDatabase): added one or many at a time, read oldest first, removed once sent. */
class EventDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val insertAdapter = RecordAdapter(database)
    @JvmField
    val batchAdapter = RecordAdapter(database)

    suspend fun insert(record: RecordEntry) {
        // The true flag runs the write inside a transaction.
        CoroutinesRoom.execute(database, true, DispatchCallable(6, this, record))
    }

    suspend fun insertAll(records: List<RecordEntry>) {
        CoroutinesRoom.execute(database, true, DispatchCallable(7, this, records))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun oldest(limit: Int): List<RecordEntry> {
        // The query has one bind argument, the limit, at the 1-based index 1.
        val query = RoomSQLiteQuery.acquire(CreateCallback.EVENT_OLDEST, 1)
        query.bindLong(1, limit.toLong())
        // The cancellation signal lets a cancelled coroutine stop the running query.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), DispatchCallable(8, this, query)) as List<RecordEntry>
    }

    suspend fun delete(records: List<RecordEntry>) {
        CoroutinesRoom.execute(database, true, java.util.concurrent.Callable {
            // One compiled statement is rebound and rerun for each record, all inside one
            // transaction; an empty list deletes nothing.
            val statement = database.compileStatement(CreateCallback.EVENT_DELETE)
            for (record in records) {
                statement.bindLong(1, record.recordId)
                statement.executeUpdateDelete()
            }
        })
    }

    /** Removes the queued copy of an event that was sent (matched by name, time and location). */
    suspend fun deleteSent(record: RecordEntry) {
        CoroutinesRoom.execute(database, true, java.util.concurrent.Callable {
            // All three values must match for a row to go, so an event with the same name but
            // another time or location stays queued.
            val statement = database.compileStatement(CreateCallback.EVENT_DELETE_SENT)
            statement.bindString(1, record.name)
            statement.bindLong(2, record.timestamp)
            statement.bindString(3, record.location)
            statement.executeUpdateDelete()
        })
    }

    /** Writes an event row; the column order is the one the queue's query reads back. */
    class RecordAdapter(database: RoomDatabase) : EntityInsertionAdapter<RecordEntry>(database) {
        override fun createQuery(): String = CreateCallback.EVENT_INSERT

        override fun bind(statement: SupportSQLiteStatement, entity: RecordEntry) {
            // A recordId of 0 is written as NULL, so the database supplies the first column rather
            // than storing 0.
            if (entity.recordId == 0L) statement.bindNull(1) else statement.bindLong(1, entity.recordId)
            statement.bindString(2, entity.name)
            statement.bindString(3, entity.group)
            statement.bindString(4, entity.location)
            statement.bindLong(5, entity.timestamp)
            statement.bindString(6, entity.info)
            statement.bindDouble(7, entity.value)
            statement.bindString(8, entity.label)
            statement.bindString(9, entity.category)
            statement.bindString(10, entity.detail)
            statement.bindString(11, entity.extra)
        }
    }
}
