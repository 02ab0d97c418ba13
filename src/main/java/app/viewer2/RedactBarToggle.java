/*
 * Flow collector for two view-model streams of the document viewer, chosen by kind. Kind 0 takes
 * document items: each one with a non-empty path gets a new loading dialog whose show step runs
 * the open task, a fresh timer that later calls showOnce on that dialog, and a ScreenRouter open
 * call whose callback does the same. Any other kind takes booleans for control visibility and
 * slides the bottom panel and redact bar in or out. Both branches finish without suspending.
 */
package app.viewer2;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwnerKt;
import com.rennelio.all.ui.custom.edit.DocumentRedactBar;
import com.rennelio.all.ui.func.office.DocumentViewerAct;

import app.binding.ViewerBinding;
import kotlin.coroutines.Continuation;
import app.util.CoroutineUtils;
import kotlinx.coroutines.Job;
import app.strings.StringDecoder;
import app.dialog.LottieSplashFragment;
import app.files.util.AppHelpers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import app.mime.DocumentItem;
import app.router.ScreenRouter;
import app.store.DeferredAction;

public final class RedactBarToggle implements FlowCollector {
    /**
     * Decides how emit casts the value: a DocumentItem for 0, a Boolean otherwise.
     */
    public final int kind;
    public final DocumentViewerAct viewer;

    public RedactBarToggle(DocumentViewerAct documentViewerAct, int kind) {
        this.kind = kind;
        this.viewer = documentViewerAct;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        DocumentViewerAct viewer = this.viewer;
        switch (kind) {
            case 0:
                DocumentItem item = (DocumentItem) value;
                // Null items and items with a null or empty path are ignored, so no dialog, timer
                // or open call is made.
                if (item != null && !TextUtils.isEmpty(item.path)) {
                    DocumentOpenTask openTask = new DocumentOpenTask(item, viewer, item);
                    int none = DocumentViewerAct.NONE;
                    viewer.getClass();
                    LottieSplashFragment lottieDialogFragment = new LottieSplashFragment();
                    lottieDialogFragment.onShow = new DeferredAction(2, viewer, openTask);
                    lottieDialogFragment.showMessage(viewer.getSupportFragmentManager(), StringDecoder.decode(""));
                    // Stored before the timer starts, since ProgressHideCoroutine and
                    // ViewerCallback both read loadingDialog later.
                    viewer.loadingDialog = lottieDialogFragment;
                    Job job = viewer.hideJob;
                    if (job != null) {
                        // Cancelling the earlier timer keeps it from acting on this newer dialog.
                        CoroutineUtils.cancel(job);
                    }
                    viewer.hideJob = CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(viewer), null, new ProgressHideCoroutine(viewer, null), 3);
                    ViewerCallback callback = new ViewerCallback(viewer, 1);
                    ScreenRouter.instance.open(viewer, StringDecoder.decode(""), callback, viewer.getViewModel().getAdOptions());
                }
                return unit;
            default:
                if (((Boolean) value).booleanValue()) {
                    int none = DocumentViewerAct.NONE;
                    AppHelpers.showView(((ViewerBinding) viewer.getBinding()).bottomPanel, viewer.bottomShowOffset);
                    DocumentRedactBar bottomEditBar = ((ViewerBinding) viewer.getBinding()).redactBar;
                    // The redact bar returns only in edit or navigate mode, while hiding always
                    // applies to both views.
                    boolean shown = bottomEditBar.isEditMode() || bottomEditBar.isNavigateMode();
                    if (shown) {
                        AppHelpers.showView(((ViewerBinding) viewer.getBinding()).redactBar, viewer.redactShowOffset);
                    }
                } else {
                    int none = DocumentViewerAct.NONE;
                    AppHelpers.hideView(((ViewerBinding) viewer.getBinding()).bottomPanel, viewer.bottomHideOffset);
                    AppHelpers.hideView(((ViewerBinding) viewer.getBinding()).redactBar, viewer.redactHideOffset);
                }
                return unit;
        }
    }
}
