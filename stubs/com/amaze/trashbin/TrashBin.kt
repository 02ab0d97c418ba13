// Stand-in for the Amaze trash-bin library (com.amaze.trashbin, not served): moves, restores, deletes and purges on disk.
package com.amaze.trashbin

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The bin: the files in it are listed in a metadata file under the config's base path. The moves
 * themselves are done by the callbacks the caller gives, from the original path to the path in
 * the bin and back; files that the callbacks could not move stay where they were in the list.
 */
class TrashBin(
    val context: Context,
    private val doTriggerCleanup: Boolean,
    private val trashConfig: TrashBinConfig,
    private val deletePermanentlyCallback: ((String) -> Boolean)?,
    private val listTrashBinFilesCallback: ((String) -> List<TrashBinFile>)?,
) {
    init {
        File(trashConfig.trashBinFilesDirectory).mkdirs()
    }

    fun getTrashConfig(): TrashBinConfig = trashConfig

    /** The files now in the bin, oldest first. */
    @Synchronized
    fun listFilesInBin(): List<TrashBinFile> = readMetadata().files

    /**
     * Moves [files] into the bin through [moveCallback] (source path, path in the bin), stamped
     * with the time; with [triggerCleanup] the retention rules run afterwards.
     */
    @Synchronized
    fun moveToBin(files: List<TrashBinFile>, triggerCleanup: Boolean, moveCallback: (String, String) -> Boolean): Boolean {
        val metadata = readMetadata()
        val now = nowSeconds()
        var moved = 0
        for (file in files) {
            if (moveCallback(file.path, file.getDeletedPath(trashConfig))) {
                metadata.files.removeAll { it.fileName == file.fileName }
                metadata.files.add(file.copy(deleteTime = file.deleteTime ?: now))
                moved++
            }
        }
        writeMetadata(metadata)
        if (triggerCleanup && doTriggerCleanup && trashConfig.triggerCleanupAutomatically) {
            triggerCleanup(deletePermanentlyCallback)
        }
        return moved == files.size
    }

    /** Puts [files] back at their original paths through [moveCallback] (path in the bin, original path). */
    @Synchronized
    fun restore(files: List<TrashBinFile>, triggerCleanup: Boolean, moveCallback: (String, String) -> Boolean): Boolean {
        val metadata = readMetadata()
        var restored = 0
        for (file in files) {
            if (moveCallback(file.getDeletedPath(trashConfig), file.path)) {
                metadata.files.removeAll { it.fileName == file.fileName }
                restored++
            }
        }
        writeMetadata(metadata)
        if (triggerCleanup) triggerCleanup(deletePermanentlyCallback)
        return restored == files.size
    }

    /** Deletes [files] from the bin for good through [deleteCallback] (path in the bin). */
    @Synchronized
    fun deletePermanently(files: List<TrashBinFile>, deleteCallback: (String) -> Boolean, triggerCleanup: Boolean): Boolean {
        val metadata = readMetadata()
        var deleted = 0
        for (file in files) {
            val deletedPath = file.getDeletedPath(trashConfig)
            if (deleteCallback(deletedPath) || !File(deletedPath).exists()) {
                metadata.files.removeAll { it.fileName == file.fileName }
                deleted++
            }
        }
        writeMetadata(metadata)
        if (triggerCleanup) triggerCleanup(deletePermanentlyCallback)
        return deleted == files.size
    }

    /** Deletes everything in the bin. */
    fun emptyBin(deleteCallback: (String) -> Boolean): Boolean =
        deletePermanently(listFilesInBin(), deleteCallback, false)

    /**
     * Purges what the retention rules no longer keep: files older than the retention days, then
     * the oldest ones past the byte and file-count limits. Runs at most once per cleanup interval
     * unless [force]. Returns the files purged.
     */
    @Synchronized
    @JvmOverloads
    fun triggerCleanup(deleteCallback: ((String) -> Boolean)? = deletePermanentlyCallback, force: Boolean = false): List<TrashBinFile> {
        val metadata = readMetadata()
        val now = nowSeconds()
        if (!force && trashConfig.cleanupIntervalHours > 0 &&
            now - metadata.lastCleanup < TimeUnit.HOURS.toSeconds(trashConfig.cleanupIntervalHours.toLong())
        ) {
            return emptyList()
        }
        val kept = metadata.files.sortedBy { it.deleteTime ?: 0L }.toMutableList()
        val purge = ArrayList<TrashBinFile>()
        if (trashConfig.retentionDays >= 0) {
            val limit = now - TimeUnit.DAYS.toSeconds(trashConfig.retentionDays.toLong())
            purge.addAll(kept.filter { (it.deleteTime ?: now) <= limit })
            kept.removeAll(purge)
        }
        if (trashConfig.retentionBytes >= 0) {
            while (kept.isNotEmpty() && kept.sumOf { it.sizeBytes } > trashConfig.retentionBytes) {
                purge.add(kept.removeAt(0))
            }
        }
        if (trashConfig.retentionNumOfFiles >= 0) {
            while (kept.size > trashConfig.retentionNumOfFiles) {
                purge.add(kept.removeAt(0))
            }
        }
        val purged = ArrayList<TrashBinFile>()
        for (file in purge) {
            val deletedPath = file.getDeletedPath(trashConfig)
            val gone = deleteCallback?.invoke(deletedPath) ?: File(deletedPath).delete()
            if (gone || !File(deletedPath).exists()) purged.add(file)
        }
        metadata.files.removeAll(purged)
        if (trashConfig.deleteRogueFiles) {
            val known = metadata.files.map { it.fileName }.toSet()
            val directory = trashConfig.trashBinFilesDirectory
            val present = listTrashBinFilesCallback?.invoke(directory)?.map { File(directory, it.fileName) }
                ?: File(directory).listFiles()?.toList().orEmpty()
            present.filter { it.name !in known }
                .forEach { rogue -> deleteCallback?.invoke(rogue.path) ?: rogue.delete() }
        }
        metadata.lastCleanup = now
        writeMetadata(metadata)
        return purged
    }

    private class Metadata(val files: MutableList<TrashBinFile>, var lastCleanup: Long)

    private fun readMetadata(): Metadata {
        val file = File(trashConfig.metaDataFilePath)
        if (!file.exists()) return Metadata(ArrayList(), 0L)
        return try {
            val json = JSONObject(file.readText())
            val array = json.optJSONArray("files") ?: JSONArray()
            val files = ArrayList<TrashBinFile>()
            for (i in 0 until array.length()) {
                val item = array.getJSONObject(i)
                files.add(
                    TrashBinFile(
                        item.getString("fileName"),
                        item.optBoolean("isDirectory"),
                        item.getString("path"),
                        item.optLong("sizeBytes"),
                        if (item.has("deleteTime")) item.getLong("deleteTime") else null,
                    )
                )
            }
            Metadata(files, json.optLong("lastCleanup"))
        } catch (e: Exception) {
            Metadata(ArrayList(), 0L)
        }
    }

    private fun writeMetadata(metadata: Metadata) {
        val array = JSONArray()
        for (file in metadata.files) {
            val item = JSONObject()
                .put("fileName", file.fileName)
                .put("isDirectory", file.isDirectory)
                .put("path", file.path)
                .put("sizeBytes", file.sizeBytes)
            file.deleteTime?.let { item.put("deleteTime", it) }
            array.put(item)
        }
        val target = File(trashConfig.metaDataFilePath)
        target.parentFile?.mkdirs()
        target.writeText(JSONObject().put("files", array).put("lastCleanup", metadata.lastCleanup).toString())
    }

    private fun nowSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
}
