/*
 * Builds one TrashBin on first demand and caches it, then moves documents into it and reports the
 * outcome. Each document path becomes a File, and only existing regular files become TrashBinFile
 * entries with a time-based name. The bin moves them with a counting RestoreCallback, and the
 * result is true if at least one moved. onComplete then gets that result, and notifyFilesChanged
 * reloads the bin's file list. A failed build leaves the cache null, so later calls try again and
 * moves report false.
 */
package app.trashbin

import android.os.Environment
import app.mime.DocumentItem
import app.support.Analytics
import com.amaze.trashbin.TrashBin
import com.amaze.trashbin.TrashBinConfig
import com.amaze.trashbin.TrashBinFile
import kotlin.random.Random
import app.strings.StringDecoder
import kotlin.jvm.internal.Ref
import java.io.File

object TrashBinHolder {

    init {
        StringDecoder.decode("")
    }

    /**
     * Stays null until getTrashBin succeeds. A failed build leaves it null, so the next call tries
     * again.
     */
    @JvmField
    var trashBin: TrashBin? = null

    /**
     * The same callback instance is passed to the TrashBin this holder builds.
     */
    @JvmField
    val trashCallback = TrashBinCallback()

    @JvmStatic
    fun getTrashBin(): TrashBin? {
        // The bin's directory sits under the Documents folder of external storage, with the name
        // from getTrashDirectoryName.
        if (trashBin == null) {
            try {
                val externalStorageDirectory = Environment.getExternalStorageDirectory()
                val directoryDocuments = Environment.DIRECTORY_DOCUMENTS
                val file = File(
                    externalStorageDirectory,
                    directoryDocuments
                )
                val file2 = File(
                    file,
                    getTrashDirectoryName(),
                )
                val trashBin = TrashBin(
                    Analytics.getAppContext(),
                    true,
                    TrashBinConfig(
                        file2.absolutePath,
                        30,
                        -1,
                        -1,
                        1,
                        false,
                        true
                    ),
                    trashCallback,
                    null
                )
                // Makes sure a file exists in the bin's files directory before the bin is cached;
                // if creating it throws, trashBin stays null.
                val file3 = File(
                    trashBin.getTrashConfig().trashBinFilesDirectory,
                    StringDecoder.decode(""))
                if (!file3.exists()) {
                    file3.createNewFile()
                }
                this.trashBin = trashBin
                StringDecoder.decode("")
            } catch (e: java.lang.Exception) {
                // Any failure during the build is swallowed, and getTrashBin returns whatever is
                // cached, which is null after a first failure.
                StringDecoder.decode("")
                e.message
            }
        }
        return this.trashBin
    }

    @JvmStatic
    fun getTrashConfig(): TrashBinConfig? {
        // Returns null whenever the bin could not be built.
        return getTrashBin()?.getTrashConfig()
    }

    fun getTrashDirectoryName(): String {
        // The name starts with a dot followed by the app's package name, so it differs between
        // apps.
        return "." + Analytics.getAppContext().packageName + StringDecoder.decode("")
    }

    @JvmStatic
    fun moveToTrash(onComplete: (Any?) -> Unit, documents: List<DocumentItem>) {
        // Every document maps to a File by its path; an empty list gives false without touching
        // the bin, yet still runs onComplete and the refresh.
        val pathsInTrashBin = ArrayList<File>()
        for (d in documents) {
            pathsInTrashBin.add(File(d.path))
        }

        val result = if (pathsInTrashBin.isEmpty()) {
            StringDecoder.decode("")
            false
        } else {
            val trashBinFiles = translateToTrashBinFiles(pathsInTrashBin)
            val movedCount = Ref.IntRef()
            // If getTrashBin returns null, no move happens, movedCount stays 0 and the result is
            // false; RestoreCallback in mode 0 adds one per successful move.
            getTrashBin()?.moveToBin(trashBinFiles, true, RestoreCallback(movedCount, 0))
            StringDecoder.decode("")
            val size = pathsInTrashBin.size
            StringDecoder.decode("")
            // True when at least one file moved, even if others failed: 3 documents with 1 moved
            // gives true.
            movedCount.element > 0
        }
        // onComplete runs before the refresh, and both run whether or not anything moved.
        onComplete.invoke(result)
        notifyFilesChanged()
    }

    /** Publishes the files now in the bin to the lists that show them. */
    @JvmStatic
    fun notifyFilesChanged() {
        Analytics.appComponent.loadTrashFiles()
    }

    private fun translateToTrashBinFiles(list: List<File>): ArrayList<TrashBinFile> {
        val listt = ArrayList<TrashBinFile>()
        for (fileObj in list) {
            // Missing paths and directories are dropped without notice. Each kept file's bin name
            // includes the current time plus a random value in 999 until 9999, so the name varies
            // between calls.
            val trashBinFile = if ((!fileObj.exists() || !fileObj.isFile)) null
            else TrashBinFile(
                "${fileObj.name+StringDecoder.decode("")+(System.currentTimeMillis()+ Random.Default.nextLong(999L, 9999L))+ StringDecoder.decode("")}"
                , false, fileObj.path, fileObj.length(), null
            )
            if (trashBinFile != null) {
                listt.add(trashBinFile)
            }
        }
        return listt
    }

}
