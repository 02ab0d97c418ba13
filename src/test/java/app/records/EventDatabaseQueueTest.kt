/*
 * Checks the event queue on an in-memory Room build of EventDatabase: events inserted one at a
 * time or in a batch come back from oldest(n) sorted by timestamp, with every stored field intact.
 * Rows that have been passed to delete are gone from later reads. Each test opens its own database
 * and closes it afterwards, so no rows carry over between tests.
 */
package app.records

import android.app.Application
import androidx.room.Room
import com.rennelio.all.event.room.EventDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Events wait in EventDatabase (EventDao -> DispatchCallable) until sent: oldest first, removed once sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDatabaseQueueTest {
    private lateinit var db: EventDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * Record id 0 lets the database assign one. The other fields are derived from the name and the
     * time, so view at 100 gets value 10.0 and info i-view, which the field check below expects.
     */
    private fun event(name: String, time: Long) = RecordEntry(0L, name, "page", time, "main").apply {
        info = "i-$name"; value = time / 10.0; label = "l-$name"; category = "c-$name"; detail = "d-$name"
    }

    @Test
    fun queuedEventsComeBackOldestFirstWithTheirFieldsAndLeaveWhenSent() = runBlocking {
        val dao = db.dao()
        dao.insert(event("open", 300L))
        dao.insertAll(listOf(event("view", 100L), event("share", 200L)))

        // Insert order was open(300), view(100), share(200), so the two oldest must skip open even
        // though it went in first.
        val oldest = dao.oldest(2)
        assertEquals(listOf("view", "share"), oldest.map { it.name })
        val first = oldest[0]
        assertEquals(listOf("page", "main", 100L, "i-view", 10.0, "l-view", "c-view", "d-view"),
            listOf(first.group, first.location, first.timestamp, first.info, first.value, first.label, first.category, first.detail))
        assertTrue(first.recordId > 0L)

        // Deleting the two returned rows leaves only open, even when up to ten rows are asked for.
        dao.delete(oldest)
        assertEquals(listOf("open"), dao.oldest(10).map { it.name })
    }
}
