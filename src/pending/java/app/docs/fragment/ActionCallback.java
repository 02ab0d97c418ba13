/*
 * Forwards result and error callbacks to one of several owners, with kind naming the owner type: 0
 * for BaseSelectFragment, 1 for NetworkCheckFragment, 2 for TrashBinAct and 3 for ViewerFragment.
 * On a result, the fragment owners call showOnce on their progress dialog if they have one, while
 * kinds 1 and 2 start a coroutine instead. The three parameters of onResult are never read.
 */
package app.docs.fragment;

import app.binding.NetworkCheckBinding;
import app.dialog.LottieSplashFragment;
import app.dialog.NetworkCheckFragment;
import app.dialog.ShowBannerCoroutine;
import app.picker.ViewerFragment;
import app.trash.ops.ShowInfoJob;
import app.base.BaseDialog;
import com.rennelio.all.ui.func.recycle.TrashBinAct;
import results.ResultListener;

/** Result listener shared by several owners; {@code kind} selects the owner type. */
public final class ActionCallback extends ResultListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(boolean state, boolean isLastChildRemoved, String label) {
        switch (this.kind) {
            case 0: {
                // progressDialog may be null, so showOnce is called only when a dialog is set.
                LottieSplashFragment progressDialog = ((BaseSelectFragment) this.target).progressDialog;
                if (progressDialog != null) {
                    progressDialog.showOnce();
                }
                return;
            }
            case 1: {
                NetworkCheckFragment fragment = (NetworkCheckFragment) this.target;
                com.bumptech.glide.e_2.i(fragment).b(new ShowBannerCoroutine(fragment, null));
                return;
            }
            case 2: {
                TrashBinAct act = (TrashBinAct) this.target;
                com.bumptech.glide.e_2.i(act).b(new ShowInfoJob(act, null));
                return;
            }
            // The default branch covers kind 3 and any unknown kind, so an unexpected kind fails
            // the ViewerFragment cast.
            default: {
                LottieSplashFragment progressDialog = ((ViewerFragment) this.target).progressDialog;
                if (progressDialog != null) {
                    progressDialog.showOnce();
                }
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        switch (this.kind) {
            case 0: {
                LottieSplashFragment progressDialog = ((BaseSelectFragment) this.target).progressDialog;
                if (progressDialog != null) {
                    progressDialog.showOnce();
                }
                return;
            }
            case 1: {
                BaseDialog dialog = (NetworkCheckFragment) this.target;
                ((NetworkCheckBinding) dialog.getViewBinding()).progressLayout.progressView.setVisibility(8);
                return;
            }
            case 3: {
                LottieSplashFragment progressDialog = ((ViewerFragment) this.target).progressDialog;
                if (progressDialog != null) {
                    progressDialog.showOnce();
                }
                return;
            }
            // Errors for kind 2, or for any kind above 3, are ignored. onResult, by contrast, does
            // have a branch for kind 2.
            default:
                return;
        }
    }
}
