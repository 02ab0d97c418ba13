package app.main.actions;

import android.view.View;

import app.binding.MainBinding;

import com.rennelio.all.ui.main.AppMasterAct;

import androidx.lifecycle.ViewModelKt;

import kotlin.reflect.KProperty;

import app.util.CoroutineUtils;

/**
 * Click listener that reads the pager's current page at click time and launches a tab coroutine in
 * the view model scope. Mode 0 launches TabPrimaryCoroutine, and every other mode launches
 * TabSecondaryCoroutine.
 */
public final class TabClickListener implements View.OnClickListener {

    /**
     * Chooses the coroutine: 0 for primary, any other value for secondary.
     */
    public final int mode;
    public final AppMasterAct activity;

    public TabClickListener(AppMasterAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KProperty[] properties = AppMasterAct.properties;
                MainViewModel viewModel = activity.getViewModel();
                // Read on each click rather than at construction, so the coroutine gets the page
                // showing when the user clicked.
                int currentItem = ((MainBinding) activity.binding()).pager
                        .getCurrentItem();
                // The view model scope owns the launched work, so it outlives this click and
                // follows the view model's lifetime.
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, new TabPrimaryCoroutine(viewModel, currentItem, null), 3);
                break;
            }

            default: {
                KProperty[] properties = AppMasterAct.properties;
                MainViewModel viewModel = activity.getViewModel();
                int currentItem = ((MainBinding) activity.binding()).pager
                        .getCurrentItem();
                CoroutineUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, new TabSecondaryCoroutine(viewModel, currentItem, null), 3);
                break;
            }
        }
    }

}
