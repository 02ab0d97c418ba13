/*
 * A Callable whose call() dispatches on kind. A kind of 0 wraps the target in ReplyProxyAdapter. A
 * kind of 1 commits a MediaSession under its lock and may release it. Any other kind snapshots a
 * weakly held View. The View constructor selects kind 2.
 */
package view.thumbnail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import session.MediaSession
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class ViewThumbnailTask(
    val target: Any,
    val kind: Int
) : Callable<Any?> {

    /**
     * The weak reference lets the view be collected while the task waits to run.
     */
    constructor(view: View) : this(WeakReference(view), 2)

    override fun call(): Any? = when (kind) {
        0 -> {
            ReplyProxyAdapter(target as JsReplyProxyBoundaryInterface)
        }
        1 -> {
            val session = target as MediaSession
            // The lock is on the session object itself, so other code synchronising on it is
            // excluded during commit and release.
            synchronized(session) {
                if (session.pendingTask != null) {
                    session.commit()
                    if (session.isActive()) {
                        session.release()
                        // The counter is reset only when the session was active and has been
                        // released.
                        session.counter = 0
                    }
                }
            }
            null
        }
        else -> {
            // Low-quality JPEG snapshot of the view, Base64 encoded; empty when the view is gone or unsized
            val view = (target as WeakReference<*>).get() as View?
            if (view != null && view.width != 0 && view.height != 0) {
                // RGB_565 uses 2 bytes per pixel, so a 100 by 200 view needs a 40,000-byte bitmap.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                view.draw(Canvas(bitmap))
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
                // NO_WRAP keeps the encoded text on a single line.
                Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
            } else {
                ""
            }
        }
    }
}
