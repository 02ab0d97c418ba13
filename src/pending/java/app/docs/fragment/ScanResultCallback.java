/*
 * Handles the result of a document-scan activity. When the scan finished with RESULT_OK and
 * carries a scanning result whose PDF has a URI, it opens a text-input dialog prefilled with the
 * current time. The dialog's save action and text-change action both receive that URI, and the
 * text-change action also gets the dialog and the owning fragment. Every other outcome is silently
 * ignored.
 */
package app.docs.fragment;

import android.content.Intent;
import android.net.Uri;

import app.strings.StringDecoder;
import app.dialog.InputDialogFragment;
import dispatch.ScanDispatch;
import result.ActivityResult;
import result.ActivityResultCallback;
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult;
import app.files.util.FormatUtils;

public final class ScanResultCallback implements ActivityResultCallback {
    public final TabbedPageFragment fragment;

    public ScanResultCallback(TabbedPageFragment tabbedPageFragment) {
        this.fragment = tabbedPageFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        GmsDocumentScanningResult.Pdf scanData;
        GmsDocumentScanningResult scanResult;
        ActivityResult activityResult = (ActivityResult) obj;
        // A result code of -1 is Activity.RESULT_OK, so cancelled or failed scans skip all
        // handling.
        if (-1 == activityResult.resultCode) {
            Intent intent = activityResult.data;
            if (intent == null) {
                scanResult = null;
            } else {
                scanResult = (GmsDocumentScanningResult) intent.getParcelableExtra("extra_scanning_result");
            }
            // Any null here (no result, no PDF, or no URI) ends handling without showing a dialog.
            if (!(scanResult == null || (scanData = scanResult.pdf) == null)) {
                Uri uri = scanData.uri;
                if (uri != null) {
                    InputDialogFragment inputDialogFragment = new InputDialogFragment();
                    TabbedPageFragment tabbedPageFragment = this.fragment;
                    inputDialogFragment.logEvent = StringDecoder.decode("");
                    inputDialogFragment.hint = StringDecoder.decode("");
                    // The suggested text appends the current time, formatted by FormatUtils, to a
                    // decoded prefix, so each dialog opens with a different value.
                    inputDialogFragment.initialText = StringDecoder.decode("") + FormatUtils.formatTimestamp(System.currentTimeMillis());
                    inputDialogFragment.onSave = new UriOpenAction(uri, 0);
                    inputDialogFragment.onTextChanged = new ScanDispatch(1, inputDialogFragment, tabbedPageFragment, uri);
                    // The dialog is shown through the fragment's parent manager, so the callback
                    // must run while the fragment is attached.
                    inputDialogFragment.show(tabbedPageFragment.getParentFragmentManager());
                }
            }
        }
    }
}
