/*
 * Follows a new PDF from disk to notification. StorageManager watches a cache folder and reports
 * file events to its listener. CacheWarmupTask for the created path is then expected to post
 * exactly one notification whose tap intent opens AppLaunchAct with the file's URI and the PDF
 * type. Both jobs are launched through CoroutineUtils and joined, so the steps run in order.
 */
package app.watcher

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.FileObserver
import android.webkit.MimeTypeMap
import app.events.ChangeListener
import app.text.CacheWarmupTask
import app.text.TaskScope
import app.support.Analytics
import app.util.CoroutineUtils
import com.rennelio.all.ui.app.start.AppLaunchAct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewDocumentNoticeTest {

    @Test
    fun aPdfWrittenInAWatchedFolderReachesTheListenerAndPostsOneNoticeOpeningIt() {
        val app = RuntimeEnvironment.getApplication()
        Analytics.mainApp = app
        // The pdf mapping is added to Robolectric's MIME map so the type can be looked up from the
        // file extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val folder = File(app.cacheDir, "watched").apply { mkdirs() }
        // The storage root is set before the watch job starts, so the job picks up this folder.
        StorageManager.storagePath = folder.absolutePath
        val events = LinkedBlockingQueue<Pair<Int, String>>()
        val manager = StorageManager.shared
        manager.listener = object : ChangeListener {
            override fun onFileChanged(event: Int, filePath: String, filesDir: String) {
                // filesDir and filePath are joined here, so each queued event carries an absolute
                // path to compare with the written file.
                events.add(event to "$filesDir${File.separator}$filePath")
            }
        }

        // Waits until started reads false, so the launch below begins from a stopped manager.
        while (manager.started.get()) Thread.sleep(20)
        runBlocking { CoroutineUtils.launch(manager.ioScope.value as CoroutineScope, null, StorageJob(manager, null), 3).join() }
        val pdf = File(folder, "report.pdf")
        pdf.writeText("%PDF-1.4")
        var closed: Pair<Int, String>?
        do {
            closed = events.poll(10, TimeUnit.SECONDS)
        } while (closed != null && closed.first and 4095 != FileObserver.CREATE)
        assertEquals(pdf.absolutePath, closed!!.second)

        runBlocking { CoroutineUtils.launch(TaskScope.shared.scope, null, CacheWarmupTask(closed.second, app, null), 3).join() }

        val notices = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notices.size)
        val open = shadowOf(notices[0].contentIntent).savedIntent
        assertEquals(AppLaunchAct::class.java.name, open.component!!.className)
        assertEquals(Uri.fromFile(pdf), open.data)
        assertEquals("application/pdf", open.type)
    }
}
