package app.storage

import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import app.support.Analytics
import app.strings.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {
    @JvmField
    val instance: FileUtils = this

    fun deleteFileUri(uri: Uri) {
        require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
        val path = requireNotNull(uri.path) { "Uri path is null: $uri" }
        val file = File(path)
        file.delete()
    }

    fun deleteFiles(files: List<File>): ArrayList<String> {
        val paths = ArrayList<String>()
        val deleted = ArrayList<String>()

        for (file in files) {
            try {
                if (File(file.path).delete()) {
                    deleted.add(file.path)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (!file.exists()) {
                paths.add(file.path)
            }
        }

        // One placeholder condition per path, joined for the media store query
        val selection = StringBuilder()
        var index = 0

        for (path in paths) {
            val next = index + 1
            selection.append(StringDecoder.decode(""))
            selection.append(StringDecoder.decode(""))
            selection.append(StringDecoder.decode(""))
            if (index != paths.size - 1) {
                selection.append(StringDecoder.decode(""))
            }

            index = next
        }

        if (paths.isEmpty()) {
            return deleted
        }

        try {
            val resolver = Analytics.getContext().contentResolver
            val contentUri = MediaStore.Files.getContentUri(StringDecoder.decode(""))
            resolver.delete(
                contentUri,
                selection.toString(),
                paths.toTypedArray()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return deleted
    }

    fun moveFile(oldPath: String?, newPath: String?, show: Boolean): Boolean {
        if (oldPath == newPath) {
            return true
        }
        val oldFile = File(oldPath!!)
        val newFile = File(newPath!!)
        if (oldFile.exists() && !newFile.exists()) {
            try {
                var moved: Boolean = oldFile.renameTo(newFile)

                // Could not simply be renamed, manually move it.
                if (!moved) {
                    if (copyFile(oldFile, newFile)) {
                        // Copy succeeded, delete old file.
                        deleteFiles(listOf(oldFile))
                        moved = true
                    } else {
                        moved = false
                    }
                }
                return if (moved) {
                    scanFiles(if (show) arrayOf(oldPath) else arrayOf(newPath))
                    true
                } else false
            } catch (exception: Exception) {
            }
        }

        return false
    }

    fun copyFile(src: File, dst: File): Boolean {
        return try {
            FileInputStream(src).use { input ->
                FileOutputStream(dst).use { out ->
                    input.channel.use { inChannel ->
                        out.channel.use { outChannel ->
                            outChannel.transferFrom(
                                inChannel,
                                0,
                                inChannel.size()
                            )
                        }
                    }
                }
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    fun scanFiles(paths: Array<String>){
        val context = Analytics.getContext()
        MediaScannerConnection.scanFile(
            context,
            paths, null
        ) { _, _ -> }
    }

}
