// Stand-in for ML Kit's GmsDocumentScanning and its scanner client: no camera scanner here, so the start-scan task fails and nothing is scanned.
package com.google.mlkit.vision.documentscanner

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GmsDocumentScanning {
    @JvmStatic
    fun getClient(options: GmsDocumentScannerOptions): GmsDocumentScanner = GmsDocumentScanner(options)
}

class GmsDocumentScanner internal constructor(val options: GmsDocumentScannerOptions) {
    fun getStartScanIntent(activity: Activity): Task<IntentSender> =
        Tasks.forException(UnsupportedOperationException("document scanner not available"))
}
