/*
 * Records request windows into an in-memory RequestDatabase and reads the request_window table
 * back with raw SQL, ordered by start. The one test checks that a window saved again with an
 * existing start replaces the earlier row instead of adding one.
 */
package com.rennelio.all.ad.parser.requestlimitconfig.room

import android.app.Application
import androidx.room.Room
import app.data.RequestWindow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An ad request window is recorded through RequestDatabase -> DataHolder -> DispatchCallable; one row per start time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestWindowsTest {
    private lateinit var db: RequestDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RequestDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    private fun rows(): List<Pair<Long, Long>> =
        db.openHelper.readableDatabase.query("SELECT `start`, `end` FROM `request_window` ORDER BY `start`").use { c ->
            val out = mutableListOf<Pair<Long, Long>>()
            while (c.moveToNext()) out.add(c.getLong(0) to c.getLong(1))
            out
        }

    /**
     * RequestWindow is filled through its properties because only start and end matter to the
     * check.
     */
    private fun window(start: Long, end: Long) = RequestWindow().apply { this.start = start; this.end = end }

    @Test
    fun requestWindowsAreRecordedOnePerStart() = runBlocking {
        db.insertItem(window(1_000L, 1_500L))
        db.insertItem(window(2_000L, 2_100L))
        // Same start as the first window, so the 1000–1500 row becomes 1000–1800 and the table
        // keeps two rows, one starting at 1000 and one at 2000.
        db.insertItem(window(1_000L, 1_800L))
        assertEquals(listOf(1_000L to 1_800L, 2_000L to 2_100L), rows())
    }
}
