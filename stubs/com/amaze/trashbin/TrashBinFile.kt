// Stand-in for the Amaze trash-bin library (com.amaze.trashbin, not served): one file kept in the bin.
package com.amaze.trashbin

import java.io.File

/**
 * A file in the bin: [fileName] is its name inside the bin, [path] where it was, [sizeBytes] its
 * size, and [deleteTime] when it was moved there, in seconds.
 */
data class TrashBinFile(
    val fileName: String,
    val isDirectory: Boolean,
    val path: String,
    val sizeBytes: Long,
    val deleteTime: Long? = null,
) {
    fun getDeletedPath(config: TrashBinConfig): String =
        File(config.trashBinFilesDirectory, fileName).path
}
