/*
 * Moves one file from srcPath to destPath with FileUtils.moveFile and returns whether the move
 * worked, so a caller moving many files can tally results. With t equal to 0 the move passes true
 * and each success adds one to an IntRef; any other t passes false and appends each moved source
 * path to a list.
 */
package app.trashbin

import app.storage.FileUtils
import kotlin.jvm.internal.Ref
import app.strings.StringDecoder
import java.io.Serializable

/**
 * listt must be a Ref.IntRef when t is 0 and a MutableList<String> otherwise, or the cast in
 * invoke throws ClassCastException.
 */
class RestoreCallback(val listt: Serializable, val t: Int) : Function2<String, String, Boolean> {

    override fun invoke(srcPath: String, destPath: String): Boolean {
        when (t) {
            0 -> {
                val moveFile = FileUtils.moveFile(srcPath, destPath, true)
                StringDecoder.decode("")
                StringDecoder.decode("")
                StringDecoder.decode("")
                StringDecoder.decode("")
                if (moveFile) {
                    // counts the files that were moved
                    (listt as Ref.IntRef).element += 1
                }
                return moveFile
            }

            else -> {
                val moveFile = FileUtils.moveFile(srcPath, destPath, false)
                StringDecoder.decode("")
                StringDecoder.decode("")
                StringDecoder.decode("")
                StringDecoder.decode("")
                if (moveFile) {
                    (listt as MutableList<String>).add(srcPath)
                }
                return moveFile
            }
        }
    }
}
