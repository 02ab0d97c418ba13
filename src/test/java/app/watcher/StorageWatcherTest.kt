/*
 * Checks that the storage watcher, once its start job has run, passes a file created in the
 * watched folder to the listener with the file's name and the folder's path. The test points
 * StorageManager at a cache folder, installs a listener that queues every callback, runs
 * StorageJob to completion, then writes a PDF and waits for a create event.
 */
package app.watcher

import android.app.Application
import android.os.FileObserver
import app.events.ChangeListener
import app.util.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageWatcherTest {

    @Test
    fun aPdfWrittenInTheWatchedFolderReachesTheListenerWithItsFolder() {
        val folder = File(RuntimeEnvironment.getApplication().cacheDir, "storage").apply { mkdirs() }
        StorageManager.storagePath = folder.absolutePath
        // Callbacks may arrive off the test thread, so a blocking queue hands them over and the
        // loop below polls with a timeout.
        val events = LinkedBlockingQueue<Triple<Int, String, String>>()
        val manager = StorageManager.shared
        manager.listener = object : ChangeListener {
            override fun onFileChanged(event: Int, filePath: String, filesDir: String) {
                events.add(Triple(event, filePath, filesDir))
            }
        }

        // Waits out any start still in flight from an earlier test, since the manager is a shared
        // instance.
        while (manager.started.get()) Thread.sleep(20)
        runBlocking { CoroutineUtils.launch(manager.ioScope.value as CoroutineScope, null, StorageJob(manager, null), 3).join() }
        assertEquals(1, manager.pending.size)
        assertFalse(manager.started.get())

        File(folder, "report.pdf").writeText("%PDF-1.4")
        var created: Triple<Int, String, String>?
        do {
            created = events.poll(10, TimeUnit.SECONDS)
        } while (created != null && created.first and 4095 != FileObserver.CREATE)
        assertTrue(created != null)
        assertEquals("report.pdf", created!!.second)
        assertEquals(folder.absolutePath, created.third)
    }
}
