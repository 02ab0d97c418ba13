package app.trash.store

import java.io.File

/** Deletes a file of the bin for good and adds its path to [deleted] when it is gone. */
class DeleteCallback(private val deleted: MutableList<String>) : (String) -> Boolean {
    override fun invoke(path: String): Boolean {
        val file = File(path)
        val gone = if (file.isDirectory) file.deleteRecursively() else file.delete()
        if (gone) deleted.add(path)
        return gone
    }
}
