/*
 * Bundles three untyped slots, first, second and third, whose meaning is set by the constructor
 * used. The uses are a preference key with a default and lazily obtained SharedPreferences, a
 * database with insert or statement helpers, a lifecycle registry with a Handler, a loading
 * callback that forwards to Dispatcher, an image-header reader over a buffered stream, and values
 * for building BackendInfo or BackendSymbol. Each method casts the slots to the types its matching
 * constructor stored, so a method called on an instance from another constructor fails at the
 * cast. The setters fill first and third, which buildBackendInfo checks before constructing its
 * result.
 */
package app.data2

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.f1_2
import backend.BackendInfo
import callbacks.Callback
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.data.n_2
import com.google.common.collect.i_2
import cursors.CursorUtil
import database.Dao
import database.Database
import database.Query
import decoding.Decoder
import java.io.IOException
import lazyinit.LazyFactory
import lazyvalue.LazyValue
import loading.Dispatcher
import loading.Fetcher
import loading.Listener
import loading.LoadResult
import loading.Loader
import loading.Source
import parsing.Parser
import pool.ArrayPool
import preferences.PreferencesInitializer
import priority.Priority
import requests.Request
import sqlite.Statement
import statements.StatementPool
import streams.BufferedStream
import streams.Codec
import symbols.BackendSymbol
import timing.TimestampProvider
import updates.UpdateAdapter
import upserts.UpsertAdapter
import workids.SymbolBinder
import workids.SymbolGetter
import workids.SystemIdInfo

// Each constructor fills the three slots for a different use.
class DataHolder : Codec, Listener {
    /**
     * A static nullable reference that nothing in this class assigns, so it stays null until other
     * code sets it.
     */
    companion object {
        @JvmField
        var instance: DataHolder? = null
    }

    /**
     * Depending on the constructor, holds the preference key, context, lifecycle registry, source,
     * database, decoding wrapper or backend name.
     */
    @JvmField
    var first: Any? = null

    /**
     * Holds the timestamp provider, lazy preferences, fetcher, database helper, parser list, last
     * posted dispatch or priority, depending on use.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds the location manager, Handler, default value, loader, insert adapter or binder, or
     * parser. For BackendInfo it holds the optional bytes.
     */
    @JvmField
    var second: Any? = null

    /**
     * Only kind 7 fills first. Any other kind leaves all three slots null, ready for the builder
     * setters.
     */
    constructor(kind: Int) {
        if (kind == 7) {
            first = i_2()
        }
    }

    constructor(context: Context, locationManager: LocationManager) {
        third = TimestampProvider()
        first = context
        second = locationManager
    }

    constructor(provider: LifecycleOwner) {
        first = LifecycleRegistry(provider)
        second = Handler()
    }

    constructor(key: String?, defaultValue: Any?) {
        first = key
        second = defaultValue
        // getPreference and setPreference obtain the SharedPreferences through this value's
        // getValue.
        third = LazyFactory.create(PreferencesInitializer.INSTANCE)
    }

    constructor(source: Source, loader: Loader, fetcher: Fetcher) {
        first = source
        second = loader
        third = fetcher
    }

    constructor(database: Database, kind: Int) {
        // Any kind other than 3 sets up insert and upsert helpers. Kind 3 sets up symbol binding
        // and lookup helpers instead. Several of these helpers are handed this holder.
        if (kind != 3) {
            first = database
            second = InsertAdapter(database, 0)
            third = UpsertAdapter(InsertAdapter(database, 1), UpdateAdapter(this, database, 1))
        } else {
            first = database
            second = SymbolBinder(this, database, 2)
            third = SymbolGetter(this, database, 0)
        }
    }

    constructor(parser: Parser, pool: ArrayPool, list: List<*>) {
        // Parser and list are passed to Decoder.checkNotNull before being stored. First wraps the
        // pool and parser and supplies the stream that the image methods read.
        Decoder.checkNotNull(parser)
        second = parser
        Decoder.checkNotNull(list)
        third = list
        first = n_2(pool, parser)
    }

    /**
     * Forwards the three slots to Dispatcher with a null result. onResult does the same but passes
     * the given result.
     */
    override fun onComplete() {
        Dispatcher.dispatch(first as Request?, second as Request?, null, third as Fetcher?)
    }

    override fun onResult(result: LoadResult?) {
        Dispatcher.dispatch(first as Request?, second as Request?, result, third as Fetcher?)
    }

    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val stream = (first as n_2).u as BufferedStream
        // Resetting first makes decoding begin at the stream's reset position, not wherever an
        // earlier type or orientation read stopped.
        stream.reset()
        return BitmapFactory.decodeStream(stream, null, options)
    }

    override fun stopGrowingBuffers() {
        val stream = (first as n_2).u as BufferedStream
        synchronized(stream) {
            // Sets markLimit to the present buffer length while holding the stream's monitor, so
            // other code synchronized on the stream never sees it mid-update.
            stream.markLimit = stream.buffer.size
        }
    }

    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        // Third holds the parser list given at construction. The stream is reset so the header is
        // read from its reset position.
        val parsers = third as List<*>?
        val stream = (first as n_2).u as BufferedStream
        stream.reset()
        return Decoder.getOrientation(second as Parser?, stream, parsers)
    }

    fun buildBackendInfo(): BackendInfo {
        var missing: String
        // Only backendName (first) and priority (third) are required; the bytes in second may be
        // null. Example: if both are unset, the message becomes "Missing required properties:
        // backendName priority".
        if ((first as String?) == null) {
            missing = " backendName"
        } else {
            missing = ""
        }
        if ((third as Priority?) == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return BackendInfo(first as String?, second as ByteArray?, third as Priority?)
    }

    fun buildSymbol(): BackendSymbol {
        var missing: String
        // Name, code and address are all required. Each missing value adds its label, and a
        // non-empty result means at least one is absent.
        if ((first as String?) == null) {
            missing = " name"
        } else {
            missing = ""
        }
        if ((second as String?) == null) {
            missing = missing + " code"
        }
        if ((third as Long?) == null) {
            missing = Callback.concat(missing, " address")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return BackendSymbol(first as String?, second as String?, third as Long?)
    }

    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        // Follows the same steps as getImageOrientation: reset the stream, then ask Decoder for
        // the type using the parser and parser list.
        val parsers = third as List<*>?
        val stream = (first as n_2).u as BufferedStream
        stream.reset()
        return Decoder.getType(second as Parser?, stream, parsers)
    }

    fun getSystemIdInfo(workSpecId: String?): SystemIdInfo? {
        // The single placeholder is bound at one-based index 1. A null id binds NULL, and the SQL
        // equality test never matches NULL, so no row is found.
        val query = Query.acquire(
            1,
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?"
        )
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        (first as Database).assertNotSuspendingTransaction()
        val cursor: Cursor = Decoder.query(first as Database, query)
        val info: SystemIdInfo?
        try {
            val workSpecIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "system_id")
            // Only the first matching row is read. An empty result gives null.
            if (cursor.moveToFirst()) {
                val id = cursor.getString(workSpecIdColumn)
                val systemId = cursor.getInt(systemIdColumn)
                info = SystemIdInfo(id, systemId)
            } else {
                info = null
            }
        } finally {
            // Closing the cursor and releasing the query in finally frees them even when reading a
            // column throws.
            cursor.close()
            query.release()
        }
        return info
    }

    fun getPreference(): Any {
        val key = first as String?
        val defaultValue = second
        val prefs = (third as LazyValue).getValue() as SharedPreferences
        // The default's runtime type picks the getter. For example, a default of 5 reads an Int
        // and returns 5 when the key is unset. A default of any other type, or null, returns an
        // empty string without reading the preferences.
        val value: Any? = if (defaultValue is Int) {
            prefs.getInt(key, defaultValue)
        } else if (defaultValue is Float) {
            prefs.getFloat(key, defaultValue)
        } else if (defaultValue is Long) {
            prefs.getLong(key, defaultValue)
        } else if (defaultValue is Boolean) {
            prefs.getBoolean(key, defaultValue)
        } else if (defaultValue is String) {
            prefs.getString(key, defaultValue)
        } else {
            ""
        }
        return value!!
    }

    fun insertAll(list: ArrayList<*>) {
        (first as Database).assertNotSuspendingTransaction()
        (first as Database).beginTransaction()
        try {
            val dao = second as Dao
            // One statement is rebound for each entity. It is handed back to the dao before the
            // transaction is marked successful.
            val statement: Statement = dao.acquire()
            try {
                for (entity in list) {
                    dao.bind(statement, entity)
                    statement.executeInsert()
                }
            } finally {
                dao.release(statement)
            }
            (first as Database).setTransactionSuccessful()
        } finally {
            (first as Database).endTransaction()
        }
    }

    fun insertSystemIdInfo(info: SystemIdInfo?) {
        (first as Database).assertNotSuspendingTransaction()
        (first as Database).beginTransaction()
        try {
            (second as Dao).insert(info)
            (first as Database).setTransactionSuccessful()
        } finally {
            (first as Database).endTransaction()
        }
    }

    // Runs the pending dispatch before posting the next one at the front of the queue.
    fun postDispatch(event: Lifecycle.Event) {
        val pending = third as f1_2?
        if (pending != null) {
            pending.run()
        }
        // The new dispatch pairs the registry in first with this event.
        val runnable = f1_2(first as LifecycleRegistry, event)
        // It is stored before posting so the following call can run it ahead of its own event.
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    fun removeSystemIdInfo(workSpecId: String?) {
        (first as Database).assertNotSuspendingTransaction()
        // The delete statement comes from the pool in third. It is bound before the transaction
        // begins and returned to the pool after endTransaction, even when the delete throws.
        val statement: Statement = (third as StatementPool).acquire()
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        (first as Database).beginTransaction()
        try {
            statement.executeUpdateDelete()
            (first as Database).setTransactionSuccessful()
        } finally {
            (first as Database).endTransaction()
            (third as StatementPool).release(statement)
        }
    }

    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            // Because null is rejected here, buildBackendInfo's check for first only reports a
            // name that was never set.
            throw NullPointerException("Null backendName")
        }
        first = backendName
    }

    fun setPriority(priority: Priority?) {
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        // Stored in third, which buildBackendInfo reads and requires as the priority.
        third = priority
    }

    fun setPreference(value: Any?) {
        // The value's runtime type picks the putter. Any other value, null included, is written as
        // an empty string. apply() updates memory at once and writes to disk in the background.
        val key = first as String?
        val editor = ((third as LazyValue).getValue() as SharedPreferences).edit()
        (when (value) {
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, if (value is String) value else "")
        }).apply()
    }
}
