// Stand-in for the Amaze trash-bin library (com.amaze.trashbin, not served): where the bin lives and how long it keeps files.
package com.amaze.trashbin

import java.io.File

/**
 * The bin's settings: files go to [trashBinFilesDirectory] under [basePath]; they are purged
 * after [retentionDays], or oldest first past [retentionBytes] or [retentionNumOfFiles] (a negative
 * value turns that limit off), at most once every [cleanupIntervalHours].
 */
data class TrashBinConfig(
    val basePath: String,
    val retentionDays: Int,
    val retentionBytes: Long,
    val retentionNumOfFiles: Int,
    val cleanupIntervalHours: Int,
    val deleteRogueFiles: Boolean,
    val triggerCleanupAutomatically: Boolean,
) {
    val trashBinFilesDirectory: String
        get() = File(basePath, TRASH_BIN_DIR).path

    val metaDataFilePath: String
        get() = File(basePath, METADATA_FILE).path

    companion object {
        const val TRASH_BIN_DIR = "TrashBinFiles"
        const val METADATA_FILE = "metadata.json"
    }
}
