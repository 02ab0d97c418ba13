package app.pdf.viewer;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import app.callback.TaskCallback;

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
                com.bumptech.glide.e_2.i(pDFViewerAct).b(new LaunchPanelTask(pDFViewerAct, null));
                if (pDFViewerAct.getViewModel().saving) {
                    o9.l_2.C(com.bumptech.glide.e_2.i(pDFViewerAct), null, new DelayedHideControlsTask(pDFViewerAct, null), 3);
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
}
