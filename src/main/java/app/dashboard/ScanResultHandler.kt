/*
 * Receives the document scanner's activity result. When the result is OK and carries a PDF, it
 * starts the app's load intent for that PDF's URI from the dashboard fragment.
 */
package app.dashboard

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.main.actions.MainViewModel
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult

/** Takes the document scanner's result: the scanned PDF is opened like any other document. */
class ScanResultHandler(private val fragment: DashboardFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val scan = GmsDocumentScanningResult.fromActivityResultIntent(result.data) ?: return
        val uri = scan.pdf?.uri ?: return
        // The result can arrive after the fragment has left its activity, and startActivity on a
        // detached fragment would throw.
        if (fragment.isAdded) {
            fragment.startActivity(MainViewModel.createLoadIntent(uri, null))
        }
    }
}
