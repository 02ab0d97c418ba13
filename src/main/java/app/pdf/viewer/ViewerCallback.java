package app.pdf.viewer;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import app.callback.TaskCallback;

import androidx.lifecycle.LifecycleOwnerKt;

import app.strings.StringDecoder;

import app.util.CoroutineUtils;

import kotlin.Unit;

import app.dialog.LoadingDialog;

public final class ViewerCallback extends TaskCallback {
    public final int mode;
    public final PDFViewerAct activity;

    public ViewerCallback(PDFViewerAct act, int i) {
        this.mode = i;
        this.activity = act;
    }

    @Override
    public final void onComplete(boolean z, boolean z2, String str) {
        int i = this.mode;
        PDFViewerAct pDFViewerAct = this.activity;
        switch (i) {
            case 0:
                int i2 = PDFViewerAct.viewerState;
                pDFViewerAct.getClass();
                LifecycleOwnerKt.getLifecycleScope(pDFViewerAct).launchWhenResumed(new LaunchPanelTask(pDFViewerAct, null));
                if (pDFViewerAct.getViewModel().saving) {
                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(pDFViewerAct), null, new DelayedHideControlsTask(pDFViewerAct, null), 3);
                }
                break;
            default:
                LoadingDialog loadingDialog = pDFViewerAct.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 1:
                LoadingDialog loadingDialog = this.activity.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    break;
                }
                break;
        }
    }

    @Override
    public Unit invoke() {
        switch (this.mode) {
            case 2:
            case 3:
                PDFViewerAct.onTooltipAction(this.activity, StringDecoder.decode(""));
                break;
            case 4:
                this.activity.saveChanges();
                break;
            default:
                onComplete(true, false, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
