/*
 * Callback with two behaviours chosen by mode. In mode 0, a result launches ShowBannerCoroutine in
 * the activity's lifecycle scope once the activity is created. In every other mode, a result
 * resets the ready and first-launch flags. When the pager is not on its first page, it also shows
 * the empty-state frame, sets the paused and rated flags and launches ShowFrameCoroutine. onError
 * acts only in mode 1, where it resets the flags and hides that frame again.
 */
package app.main.actions;

import android.view.View;
import android.widget.Toast;

import app.binding.MainBinding;

import app.files.util.AppHelpers;

import app.loader.LoadCallback;

import androidx.lifecycle.LifecycleOwnerKt;

import com.rennelio.all.ui.main.AppMasterAct;

import kotlin.reflect.KProperty;

public final class MainLoadCallback extends LoadCallback {

    /**
     * Selects the behaviour: 0 routes to the banner, any other value to the empty-state handling
     * in onResult.
     */
    public final int mode;
    public final AppMasterAct activity;

    public MainLoadCallback(AppMasterAct activity, int mode) {
        super();

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean flag, boolean loaded, String message) {
        switch (mode) {
            case 0: {
                KProperty[] properties = AppMasterAct.properties;
                activity.getClass();

                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new ShowBannerCoroutine(activity, null));

                break;
            }

            default: {
                activity.isReady = false;
                activity.isFirstLaunch = true;

                // On page 0 only the two flags above change and nothing is shown; the frame
                // appears only for pages 1 and up.
                if (((MainBinding) activity.binding()).pager.getCurrentItem() != 0) {
                    View emptyView = ((MainBinding) activity.binding()).emptyState.frame;
                    Toast toast = AppHelpers.toast;

                    emptyView.setVisibility(View.VISIBLE);
                    activity.isPaused = true;
                    activity.isRated = true;

                    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new ShowFrameCoroutine(activity, null));
                }
                break;
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        // The default branch is listed first but matches every mode except 1, so in mode 0 an
        // error does nothing.
        switch (mode) {
            default: {
                break;
            }

            case 1: {
                activity.isReady = false;
                activity.isFirstLaunch = false;

                // Undoes the visible state set in onResult, including clearing isPaused.
                AppHelpers.hide(((MainBinding) activity.binding()).emptyState.frame);
                activity.isPaused = false;
                break;
            }
        }

    }

}
