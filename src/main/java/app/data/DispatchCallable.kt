/*
 * Packs several database and background jobs into one Callable, where source picks the job,
 * receiver holds the database or controller, and param is the input. call routes write tags to
 * writeRows, query tags to queryRows, and the rest to crash-report or task work. writeRows wraps
 * every insert, upsert or delete in beginTransaction, setTransactionSuccessful and endTransaction,
 * so a throw before the success mark rolls the whole batch back. queryRows maps cursor rows to
 * objects and closes the cursor and releases the query in every case. Receiver and param are cast
 * per tag, so a mismatched tag fails only when call runs.
 */
package app.data

import android.database.sqlite.SQLiteConstraintException
import android.util.Log
import app.strings.StringDecoder as StringCodec
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import crash.CrashController
import androidx.room.util.query
import crash.TaskLauncher
import androidx.room.SharedSQLiteStatement as EntityAdapter
import androidx.room.RoomDatabase as SqlDatabase
import androidx.room.RoomSQLiteQuery as SqlQuery
import androidx.room.util.getColumnIndexOrThrow
import files.FileCleaner
import files.FileStore
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import app.mime.PaintPool
import app.records.RecordEntry as Record
import app.records.EventDao as RecordDao
import androidx.room.SharedSQLiteStatement as SharedStatement
import app.zenvenia.MultiTypeHolder as EntityDao
import app.zenvenia.MultiTypeHolder as ItemDao
import app.zenvenia.DocumentMeta as StoredItem
import app.data.RequestWindow as EntryRecord
import work.TaskInput

class DispatchCallable(
    @JvmField val source: Int,
    @JvmField val receiver: Any?,
    @JvmField val param: Any?
) : Callable<Any?> {

    fun writeRows() {
        // Tags 0 and 1 expect a DataHolder receiver, 3 to 5 the item DAO, and 6 and every other
        // tag the record DAO; call sends 0, 1 and 3 to 7 here, so tag 7 falls through to the else
        // branch as a batch record insert.
        when (source) {
            0 -> {
                val d = receiver as DataHolder
                (d.primary as SqlDatabase).beginTransaction()
                // setTransactionSuccessful is reached only if the insert returns, so an exception
                // leaves the transaction unmarked and endTransaction rolls it back.
                try {
                    (d.secondary as EntityAdapter).insert(param as EntryRecord)
                    (d.primary as SqlDatabase).setTransactionSuccessful()
                } finally {
                    (d.primary as SqlDatabase).endTransaction()
                }
            }
            1 -> {
                val d = receiver as DataHolder
                (d.primary as SqlDatabase).beginTransaction()
                try {
                    (d.tertiary as EntityAdapter).insertAll(param as List<*>)
                    (d.primary as SqlDatabase).setTransactionSuccessful()
                } finally {
                    (d.primary as SqlDatabase).endTransaction()
                }
            }
            3 -> {
                val c = receiver as EntityDao
                (c.database as SqlDatabase).beginTransaction()
                try {
                    (c.upsertHelper as PaintPool).apply {
                        // Each entity is tried as an insert first; on a constraint conflict the
                        // exception goes to PaintPool.checkConstraint and, if that returns, the
                        // same entity is bound to the update statement. A list mixing new and
                        // existing rows therefore ends with all of them stored in one transaction.
                        val entities = param as List<*>
                        for (entity in entities) {
                            try {
                                (insertAdapter as EntityAdapter).insert(entity)
                            } catch (e: SQLiteConstraintException) {
                                PaintPool.checkConstraint(e)
                                (updateAdapter as EntityAdapter).let {
                                    // The statement is released in finally so the shared statement
                                    // can be acquired again even when the update throws.
                                    val statement = it.acquire()
                                    try {
                                        it.bind(statement, entity)
                                        statement.executeUpdateDelete()
                                    } finally {
                                        it.release(statement)
                                    }
                                }
                            }
                        }
                    }
                    (c.database as SqlDatabase).setTransactionSuccessful()
                } finally {
                    (c.database as SqlDatabase).endTransaction()
                }
            }
            4 -> {
                val h = receiver as ItemDao
                (h.deleteStatement as SharedStatement).acquire().run {
                    bindString(1, param as String)
                    try {
                        (h.database as SqlDatabase).beginTransaction()
                        try {
                            executeUpdateDelete()
                            (h.database as SqlDatabase).setTransactionSuccessful()
                        } finally {
                            (h.database as SqlDatabase).endTransaction()
                        }
                    } finally {
                        (h.deleteStatement as SharedStatement).release(this)
                    }
                }
            }
            5 -> {
                val h = receiver as ItemDao
                (h.database as SqlDatabase).beginTransaction()
                try {
                    (h.upsertHelper as PaintPool).apply {
                        // Same insert-then-update fallback as tag 3, applied to a single item.
                        val item = param as StoredItem
                        try {
                            (insertAdapter as EntityAdapter).insert(item)
                        } catch (e: SQLiteConstraintException) {
                            PaintPool.checkConstraint(e)
                            (updateAdapter as EntityAdapter).let {
                                val statement = it.acquire()
                                try {
                                    it.bind(statement, item)
                                    statement.executeUpdateDelete()
                                } finally {
                                    it.release(statement)
                                }
                            }
                        }
                    }
                    (h.database as SqlDatabase).setTransactionSuccessful()
                } finally {
                    (h.database as SqlDatabase).endTransaction()
                }
            }
            6 -> {
                val b = receiver as RecordDao
                (b.database as SqlDatabase).beginTransaction()
                try {
                    (b.insertAdapter as EntityAdapter).insert(param as Record)
                    (b.database as SqlDatabase).setTransactionSuccessful()
                } finally {
                    (b.database as SqlDatabase).endTransaction()
                }
            }
            else -> {
                // Batch insert through batchAdapter, reached for tag 7 and for any tag not matched
                // above.
                val b = receiver as RecordDao
                (b.database as SqlDatabase).beginTransaction()
                try {
                    (b.batchAdapter as EntityAdapter).insertAll(param as List<*>)
                    (b.database as SqlDatabase).setTransactionSuccessful()
                } finally {
                    (b.database as SqlDatabase).endTransaction()
                }
            }
        }
    }

    override fun call(): Any? {
        // Write tags return Unit from writeRows, tags 2 and 8 return a list of rows, 10 returns
        // null after the session is handled, and 9 or any unlisted tag returns a Task.
        return when (source) {
            0, 1, 3, 4, 5, 6, 7 -> writeRows()
            2, 8 -> queryRows()
            9 -> runDataCollectionTask()
            10 -> {
                CrashController.handleSession(receiver as CrashController, param as String, false)
                null
            }
            else -> runDataCollectionTask()
        }

    }

    fun queryRows(): ArrayList<Any> {
        return when (source) {
            // Columns are looked up by name, so the query may select them in any order;
            // getColumnIndexOrThrow fails if either name is absent.
            2 -> {
                val c = receiver as DataHolder
                val p = c.primary as SqlDatabase
                val d = param as SqlQuery
                val query = query(p, d, false, null)
                try {
                    val firstColumn =
                        getColumnIndexOrThrow(query, StringCodec.decode("urI="))
                    val secondColumn =
                        getColumnIndexOrThrow(query, StringCodec.decode("xbfcs9W/yr7i"))
                    // The list is pre-sized to the cursor's row count, and each row becomes one
                    // object holding its two long values.
                    return ArrayList<Any>(query.count).apply {
                        while (query.moveToNext()) add(EntryRecord().apply {
                            firstValue = query.getLong(firstColumn)
                            secondValue = query.getLong(secondColumn)
                        })
                    }
                } finally {
                    // Closing and releasing in finally hands the query back to Room even when a
                    // column lookup throws.
                    query.close()
                    d.release()
                }
            }
            else -> {
                // Record columns are read by fixed position 0 to 10, so the query must select them
                // in exactly this order; note that column 4 feeds the fourth constructor argument
                // and column 3 the fifth.
                val b = receiver as RecordDao
                val p = b.database as SqlDatabase
                val d = param as SqlQuery
                val query = query(p, d, false, null)
                try {
                    return ArrayList<Any>(query.count).apply {
                        while (query.moveToNext()) add(Record(
                            query.getLong(0),
                            query.getString(1),
                            query.getString(2),
                            query.getLong(4),
                            query.getString(3)
                        ).apply {
                            info = query.getString(5)
                            value = query.getDouble(6)
                            label = query.getString(7)
                            category = query.getString(8)
                            detail = query.getString(9)
                            extra = query.getString(10)
                        })
                    }
                } finally {
                    query.close()
                    d.release()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(Exception::class)
    fun runDataCollectionTask(): Task<*> {
        return when (source) {
            9 -> {
                // param false means collection was declined: stored crash files are deleted, the
                // three report folders are emptied, reportActionSource is completed, and an
                // already finished task is returned.
                val s = param as Boolean
                if (!s) {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                    (receiver as MultiHolder).run {
                        val files2 = FileStore.toList(
                            ((tertiary as CrashController).fileHolder.value as File)
                                .listFiles(CrashController.FILE_FILTER)
                        ) as List<File>
                        for (file2 in files2) {
                            file2.delete()
                        }
                        ((tertiary as CrashController).reportHolder.value as FileCleaner).fileStore.run {
                            FileCleaner.deleteAll(FileStore.toList((reportsDir as File).listFiles()))
                            FileCleaner.deleteAll(FileStore.toList((pendingReportsDir as File).listFiles()))
                            FileCleaner.deleteAll(FileStore.toList((extraReportsDir as File).listFiles()))
                        }
                        (tertiary as CrashController).reportActionSource.trySetResult(null)
                    }
                    Tasks.forResult<Void?>(null)
                } else {
                    // param true completes the approval source, then, once the task in secondary
                    // succeeds, SendReportsContinuation runs on the background executor; the
                    // returned task follows that chain.
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    (receiver as MultiHolder).run {
                        val gate = (tertiary as CrashController).dataCollection
                        if (!s) {
                            throw IllegalStateException("An invalid data collection token was used.")
                        }
                        gate.approvalSource.trySetResult(null)
                        val executor = (tertiary as CrashController).backgroundWorker.executor as Executor
                        (secondary as Task<Any?>).onSuccessTask(
                            executor,
                            CrashController.SendReportsContinuation(this@DispatchCallable, executor)
                        )
                    }
                }
            }
            else -> {
                // Every tag other than 9 hands param and the receiver to TaskLauncher.launch.
                TaskLauncher.launch(receiver as TaskLauncher, param as TaskInput)
            }
        }
    }

}
