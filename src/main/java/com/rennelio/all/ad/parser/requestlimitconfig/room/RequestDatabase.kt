package com.rennelio.all.ad.parser.requestlimitconfig.room

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.data.DataHolder
import app.data.DispatchCallable
import app.data.RequestWindow
import ads.nativead.StartupTask
import schema.CreateCallback

/** The ad requests made, each a window from its start to its end time, counted against the daily caps. */
abstract class RequestDatabase : RoomDatabase() {

    abstract fun requestDao(): DataHolder

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL(CreateCallback.REQUEST_CLEAR)
    }

    /** Records one request window. */
    suspend fun insertItem(window: RequestWindow) {
        CoroutinesRoom.execute(this, true, DispatchCallable(0, requestDao(), window))
    }

    /** Removes the given request windows (matched by their start). */
    suspend fun insertList(windows: List<RequestWindow>) {
        CoroutinesRoom.execute(this, true, DispatchCallable(1, requestDao(), windows))
    }

    /** The request windows from [start] up to now. */
    @Suppress("UNCHECKED_CAST")
    suspend fun queryAfter(start: Long): List<RequestWindow> =
        requestDao().queryEntries(start, System.currentTimeMillis()) as List<RequestWindow>

    suspend fun loadRequests(start: Long): List<RequestWindow> = queryAfter(start)

    suspend fun deleteRequest(window: RequestWindow) = insertList(listOf(window))

    suspend fun deleteItems(windows: List<RequestWindow>) = insertList(windows)

    companion object {
        const val DB_NAME = "ad_request_limit.db"

        @JvmField
        val instance: Lazy<RequestDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StartupTask.REQUEST_DATABASE.invoke() as RequestDatabase
        }
    }
}
