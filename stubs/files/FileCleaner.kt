// Stand-in for Firebase Crashlytics' report persistence: deletes stored report files.
package files

import java.io.File

class FileCleaner(@JvmField val fileStore: FileStore) {
    companion object {
        @JvmStatic
        fun deleteAll(files: List<File>) {
            for (file in files) {
                if (file.isDirectory) deleteAll(FileStore.toList(file.listFiles()))
                file.delete()
            }
        }
    }
}
