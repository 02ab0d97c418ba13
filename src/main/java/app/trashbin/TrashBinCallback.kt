package app.trashbin

import java.io.File

/** Deletes a file of the bin for good when the bin's retention purges it; true when it is gone. */
class TrashBinCallback : (String) -> Boolean {
    override fun invoke(path: String): Boolean {
        val file = File(path)
        return if (file.isDirectory) file.deleteRecursively() else file.delete() || !file.exists()
    }
}
