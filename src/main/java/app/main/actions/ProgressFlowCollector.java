/*
 * Flow collector whose handling of each value depends on mode. Mode 0 moves the pager to an
 * emitted Integer. Modes 1 and 2 pass an emitted Boolean to updateLoading, where mode 1 toggles
 * three views and mode 2 toggles only the bottom navigation. Any other mode treats the value as a
 * PermissionState, shows a LoadingDialog and launches a DialogTaskCoroutine in the view model
 * scope, handing it a DialogAction bound to that dialog. emit never suspends and always returns
 * Unit.
 */
package app.main.actions;

import android.app.Dialog;
import android.view.View;

import app.binding.MainBinding;

import app.dialog.LoadingDialog;

import app.dispatch.DialogAction;

import com.rennelio.all.ui.main.AppMasterAct;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.lifecycle.ViewModelKt;

import kotlin.reflect.KProperty;

import app.state.PermissionState;

import app.util.CoroutineUtils;

public final class ProgressFlowCollector implements FlowCollector {

    /**
     * Fixed at construction and read in both emit and updateLoading, so one instance always
     * handles the same kind of value.
     */
    public final int mode;
    public final AppMasterAct activity;

    public ProgressFlowCollector(AppMasterAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object emit(final Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0: {
                // The cast fails with ClassCastException if a mode-0 collector receives anything
                // but a Number.
                int intValue = ((Number) value).intValue();

                AppMasterAct.binding(activity).pager
                        .setCurrentItem(intValue, false);

                break;
            }

            case 1: {
                updateLoading(((Boolean) value).booleanValue());
                break;
            }

            case 2: {
                updateLoading(((Boolean) value).booleanValue());
                break;
            }

            default: {
                // The cast only checks the type; the dialog is shown before the coroutine is
                // launched, and the DialogAction in mode 7 wraps that same dialog.
                PermissionState result = (PermissionState) value;
                Dialog dialog = new LoadingDialog(activity);
                dialog.show();

                KProperty[] properties = AppMasterAct.properties;
                MainViewModel viewModel = activity.getViewModel();
                DialogAction callback = new DialogAction(dialog, 7);
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, new DialogTaskCoroutine(viewModel, callback, null), 3);
                break;
            }
        }

        return unit;
    }

    /**
     * Only modes 1 and 2 call this method. Mode 1 takes the first branch, and mode 2 falls to the
     * default branch.
     */
    public final Object updateLoading(final boolean show) {
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 1: {
                MainBinding binding = AppMasterAct.binding(activity);
                // 4 is View.INVISIBLE and 0 is View.VISIBLE. With show true the nav keeps its
                // space, the indicator appears and the container is removed (GONE); with false all
                // three reverse.
                binding.bottomNav.setVisibility(show ? 4 : 0);

                ((MainBinding) activity.binding()).toolbar.indicator.setVisibility(show ? View.VISIBLE : View.INVISIBLE);

                ((MainBinding) activity.binding()).container.setVisibility(show ? View.GONE : View.VISIBLE);

                break;
            }

            default: {
                MainBinding binding = AppMasterAct.binding(activity);
                // Unlike mode 1, this uses GONE, so the navigation bar gives up its layout space
                // while show is true.
                binding.bottomNav.setVisibility(show ? View.GONE : View.VISIBLE);

                break;
            }

        }

        return unit;
    }

}
