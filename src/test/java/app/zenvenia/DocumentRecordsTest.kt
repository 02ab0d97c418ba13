/*
 * Runs the document record store against an in-memory Room database that is put into
 * DatabaseHolder before each test and closed after it. Records are written through both the
 * companion and the instance save, removed by path with insertKey, and read back with raw SQL so
 * the check does not go through the store's own queries.
 */
package app.zenvenia

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.rennelio.all.db.ZenveNia
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Recent/favourite records go through DatabaseHolder -> ZenveNia -> DispatchCallable into the document_meta table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentRecordsTest {
    private lateinit var db: ZenveNia

    @Before
    fun open() {
        // Main-thread queries are allowed because the raw reads in rows() and the blocking test
        // bodies run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZenveNia::class.java)
            .allowMainThreadQueries().build()
        DatabaseHolder.instance.database = db
    }

    @After
    fun close() = db.close()

    /**
     * Sorted by the path column so the expected list has a fixed order; the two flag columns come
     * back as integers and are turned into booleans.
     */
    private fun rows(): List<List<Any?>> =
        db.openHelper.readableDatabase.query("SELECT `title`,`summary`,`enabled`,`flagged` FROM `document_meta` ORDER BY `summary`").use { c ->
            val out = mutableListOf<List<Any?>>()
            while (c.moveToNext()) out.add(listOf(c.getString(0), c.getString(1), c.getInt(2) != 0, c.getInt(3) != 0))
            out
        }

    @Test
    fun savedRecordIsStoredAndDeletedByPath() = runBlocking {
        DatabaseHolder.save(DocumentMeta("a.pdf", "/sdcard/a.pdf", 5L, 0, true, false))
        DatabaseHolder.instance.save(DocumentMeta("b.docx", "/sdcard/b.docx", 6L, 0, false, true))
        // The constructor's first, second, fifth and sixth values land in title, summary, enabled
        // and flagged, so a.pdf with true, false reads back as [a.pdf, /sdcard/a.pdf, true,
        // false].
        assertEquals(listOf(listOf("a.pdf", "/sdcard/a.pdf", true, false), listOf("b.docx", "/sdcard/b.docx", false, true)), rows())

        DatabaseHolder.instance.insertKey("/sdcard/a.pdf")
        assertEquals(listOf(listOf("b.docx", "/sdcard/b.docx", false, true)), rows())
    }

    @Test
    fun onePathKeepsOneRecordAndNullSavesNothing() = runBlocking {
        DatabaseHolder.save(DocumentMeta("a.pdf", "/sdcard/a.pdf", 5L, 0, false, true))
        // A second save for the same path leaves one row rather than two, and the null save adds
        // none, so the count stays 1.
        DatabaseHolder.save(DocumentMeta("a.pdf", "/sdcard/a.pdf", 7L, 0, true, true))
        DatabaseHolder.save(null)
        assertEquals(1, rows().size)
    }
}
