package app.watcher

import app.observer.ChangeObserver
import app.strings.StringDecoder
import java.io.File
import java.util.Stack
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * يعيد تسجيل مراقب `ChangeObserver` لكل مجلد تحت `StorageManager.rootPath`.
 * إذا كان مسح آخر جارياً يعود فوراً دون أي تغيير.
 */
class DirectoryWatchTask(
    private val state: StorageManager
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    constructor(state: StorageManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : this(state)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        run()
        return Unit
    }

    fun run() {
        val alreadyRunning = state.started.getAndSet(true)

        val stopped = StringDecoder.decode("")

        if (alreadyRunning) {
            val stoppedMsg = StringDecoder.decode("")
            return
        }
        
        val starting = StringDecoder.decode("")
        
        val current = state.pending
        for (observer in current) {
            observer.stopWatching()
        }
        current.clear()

        val stack = Stack<String>()
        stack.push(StorageManager.storagePath)
        while (!stack.isEmpty()) {
            val currentPath = stack.pop()
            val observer = ChangeObserver(currentPath, state.forwarder)
            observer.startWatching()
            current.add(observer)

            val files = File(currentPath).listFiles() ?: continue
            for (file in files) {
                if (file.isDirectory) {
                    val name = file.name
                    val skippedPrefix = StringDecoder.decode("")
                    if (!name.startsWith(skippedPrefix, ignoreCase = false)) {
                        val path = file.absolutePath
                        val excludedPath = StringDecoder.decode("")
                        // تُستبعد المجلدات الواقعة تحت المسار المستثنى
                        if (!file.startsWith(File(excludedPath))) {
                            stack.push(path)
                        }
                    }
                }
            }
        }
        state.started.set(false)
        val resumed = StringDecoder.decode("")
        val observing = StringDecoder.decode("")
        current.size
    }
}
