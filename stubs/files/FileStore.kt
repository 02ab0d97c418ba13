// Stand-in for Firebase Crashlytics' FileStore: the report folders under one root.
package files

import java.io.File

class FileStore(root: File) {
    @JvmField val reportsDir: Any? = File(root, "reports")
    @JvmField val pendingReportsDir: Any? = File(root, "priority-reports")
    @JvmField val extraReportsDir: Any? = File(root, "native-reports")

    companion object {
        @JvmStatic
        fun toList(files: Array<File>?): List<File> = files?.toList() ?: emptyList()
    }
}
