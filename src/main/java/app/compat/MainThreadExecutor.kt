package app.compat

import android.os.Handler
import java.util.concurrent.Executor

/** Runs each task on the main thread through the Handler its owner keeps in `second`. */
class MainThreadExecutor(private val owner: app.zenvenia.MultiTypeHolder, private val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        (owner.second as Handler).post(command)
    }
}
