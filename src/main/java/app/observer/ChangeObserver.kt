package app.observer

import android.os.FileObserver
import logging.LogListener
import java.io.File

/** Watches one folder and hands each event, with the file's name and the folder, to [listener]. */
class ChangeObserver(
    private val folder: String,
    private val listener: LogListener,
) : FileObserver(File(folder), MASK) {

    override fun onEvent(event: Int, path: String?) {
        if (path == null) return
        listener.onLog(event, path, folder)
    }

    companion object {
        const val MASK = CREATE or MOVED_TO or CLOSE_WRITE or DELETE or MOVED_FROM
    }
}
