/*
 * Load callback for the document viewer whose behaviour depends on kind. Kind 0 answers any result
 * by launching AdResultCoroutine in the viewer's lifecycle scope once it is started, and ignores
 * errors. Kind 1, passed by RedactBarToggle when opening a document, calls showOnce on the current
 * loading dialog after either a result or an error.
 */
package app.viewer2;

import androidx.lifecycle.LifecycleOwnerKt;
import com.rennelio.all.ui.func.office.DocumentViewerAct;

import app.loader.LoadCallback;
import app.dialog.LottieSplashFragment;

public final class ViewerCallback extends LoadCallback {
    public final int kind;
    public final DocumentViewerAct viewer;

    public ViewerCallback(DocumentViewerAct documentViewerAct, int kind) {
        this.kind = kind;
        this.viewer = documentViewerAct;
    }

    @Override // app.callback.ResultCallback
    public final void onResult(boolean loaded, boolean skipped, String errorMessage) {
        int kind = this.kind;
        DocumentViewerAct viewer = this.viewer;
        switch (kind) {
            case 0:
                int none = DocumentViewerAct.NONE;
                viewer.getClass();
                LifecycleOwnerKt.getLifecycleScope(viewer).launchWhenStarted(new AdResultCoroutine(viewer, null));
                return;
            default:
                LottieSplashFragment dialog = viewer.loadingDialog;
                if (dialog != null) {
                    dialog.showOnce();
                    return;
                }
                return;
        }
    }

    @Override // app.callback.ResultCallback
    public final void onError(Throwable error) {
        switch (this.kind) {
            case 1:
                LottieSplashFragment dialog = this.viewer.loadingDialog;
                if (dialog != null) {
                    dialog.showOnce();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
