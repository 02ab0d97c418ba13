/*
 * An IOException whose message is the destination path, then " -> source" and ": message" when
 * present, e.g. "a -> b: exists".
 */
package app.file

import java.io.File
import java.io.IOException

open class FileOperationException(
    dstPath: File,
    srcPath: File?,
    message: String?
) : IOException(buildString {
    append(dstPath.toString())
    if (srcPath != null) {
        append(" -> $srcPath")
    }

    if (message != null) {
        append(": $message")
    }
})
