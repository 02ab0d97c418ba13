package app.language.ui;

import android.os.Handler;
import android.os.Looper;

import com.rennelio.all.ui.app.language.AppLanguageAct;
import com.rennelio.all.ui.app.start.AppLaunchAct;
import com.rennelio.all.ui.func.pdf.merge.merging.PDFCombineAct;
import com.rennelio.all.ui.func.pdf.split.splitting.PDFSeparateAct;
import com.rennelio.all.ui.list.FilesListAct;
import com.rennelio.all.ui.load.NormalLoadAct;
import com.rennelio.all.ui.main.AppMasterAct;

import app.router.ScreenRouter;
import base.BaseActivity;
import app.binding.LanguageBinding;
import app.binding.MainBinding;
import app.strings.StringDecoder;
import app.ads.AdShowCallback;
import kotlin.jvm.functions.Function0;
import tasks.DelayedAction;
import app.files.util.AppHelpers;
import app.pdf.viewer.NoOpCallback;

public final class AdEventHandler extends AdShowCallback {
    public final int kind;
    public final Object target;

    public AdEventHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAdShown(boolean flag, String tag) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                Handler handler = new Handler(Looper.getMainLooper());
                AppLaunchAct appLaunchAct = (AppLaunchAct) obj;
                handler.postDelayed(new DelayedAction(appLaunchAct, 13), 500);
                return;
            case 2:
                Handler handler2 = new Handler(Looper.getMainLooper());
                PDFCombineAct pdfCombineAct = (PDFCombineAct) obj;
                handler2.postDelayed(new DelayedAction(pdfCombineAct, 17), 500);
                return;
            case 3:
                Handler handler3 = new Handler(Looper.getMainLooper());
                PDFSeparateAct pdfSeparateAct = (PDFSeparateAct) obj;
                handler3.postDelayed(new DelayedAction(pdfSeparateAct, 18), 500);
                return;
            case 6:
                Handler handler4 = new Handler(Looper.getMainLooper());
                NormalLoadAct normalLoadAct = (NormalLoadAct) obj;
                handler4.postDelayed(new DelayedAction(normalLoadAct, 19), 500);
                return;
            case 7:
                AppMasterAct appMasterAct = (AppMasterAct) obj;
                AppMasterAct.binding(appMasterAct).emptyState.container.setVisibility(0);
                appMasterAct.isPaused = true;
                appMasterAct.isTabSwitched = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                AppLaunchAct.launchNext((AppLaunchAct) obj);
                return;
            case 2:
                PDFCombineAct.launchViewer((PDFCombineAct) obj);
                return;
            case 3:
                PDFSeparateAct.openViewer((PDFSeparateAct) obj);
                return;
            case 5:
                ((Function0) obj).invoke();
                return;
            case 6:
                NormalLoadAct.launchNext((NormalLoadAct) obj);
                return;
            case 7:
                AppMasterAct appMasterAct = (AppMasterAct) obj;
                appMasterAct.isTabSwitched = false;
                AppHelpers.hide(((MainBinding) appMasterAct.getBinding()).emptyState.container);
                appMasterAct.isPaused = false;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdShowFailed(int code, String message) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                BaseActivity baseActivity = (AppLanguageAct) obj;
                ((LanguageBinding) baseActivity.getBinding()).contentBar.container.setVisibility(8);
                return;
            case 1:
                AppLaunchAct.launchNext((AppLaunchAct) obj);
                return;
            case 2:
                PDFCombineAct.launchViewer((PDFCombineAct) obj);
                return;
            case 3:
                PDFSeparateAct.openViewer((PDFSeparateAct) obj);
                return;
            case 4:
                FilesListAct filesListAct = (FilesListAct) obj;
                ScreenRouter.instance.open(filesListAct, StringDecoder.decode("ub3cs8Gx0r3XycDU"), new NoOpCallback(), null);
                return;
            case 5:
                ((Function0) obj).invoke();
                return;
            case 6:
                NormalLoadAct.launchNext((NormalLoadAct) obj);
                return;
            default:
                AppMasterAct appMasterAct = (AppMasterAct) obj;
                appMasterAct.isTabSwitched = false;
                AppHelpers.hide(((MainBinding) appMasterAct.getBinding()).emptyState.container);
                appMasterAct.isPaused = false;
                return;
        }
    }
}
