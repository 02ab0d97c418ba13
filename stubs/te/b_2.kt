// Stand-in for ML Kit's GmsDocumentScanner client: the scanner is a camera device, not here, so no scan starts and nothing is scanned.
package te

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import se.b_2 as ScannerOptions

class b_2(val options: ScannerOptions) {
    /** getStartScanIntent: fails, so no scan screen opens. */
    fun a(activity: Activity): Task<IntentSender> =
        Tasks.forException(UnsupportedOperationException("document scanner not available"))
}
