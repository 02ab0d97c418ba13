/*
 * Lets one Runnable class serve several screens. target holds the screen or fragment, and kind
 * chooses which of its next-step calls to make, casting the target to the type that kind expects.
 */
package tasks;

import com.rennelio.all.ui.app.start.AppLaunchAct;
import com.rennelio.all.ui.func.pdf.merge.merging.PDFCombineAct;
import com.rennelio.all.ui.func.pdf.split.splitting.PDFSeparateAct;
import com.rennelio.all.ui.load.NormalLoadAct;

/** Goes on to a screen's next step while a full-screen ad it waited for is showing. */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                AppLaunchAct.launchNext((AppLaunchAct) this.target);
                return;
            case 17:
                PDFCombineAct.launchViewer((PDFCombineAct) this.target);
                return;
            // The fragment may have been detached while the ad showed, so the tutorial runs only
            // if it is still added. The flag passed tells whether its list has items.
            case 20: {
                app.dashboard.DashboardFragment fragment = (app.dashboard.DashboardFragment) this.target;
                if (fragment.isAdded()) {
                    fragment.showTutorial(!fragment.getListViewModel().items.isEmpty());
                }
                return;
            }
            case 18:
                PDFSeparateAct.openViewer((PDFSeparateAct) this.target);
                return;
            // Any kind other than 13, 17, 18 or 20 is taken as the load screen, so a target of
            // another type throws ClassCastException.
            default:
                NormalLoadAct.launchNext((NormalLoadAct) this.target);
        }
    }
}
