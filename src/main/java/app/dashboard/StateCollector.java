package app.dashboard;

import databinding.FragmentDashboardBinding;
import kotlin.coroutines.Continuation;
import app.util.CoroutineUtils;
import kotlinx.coroutines.flow.FlowCollector;
import app.keys.IntTripleKey;
import app.documents.LoadState;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import app.files.util.AppHelpers;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class StateCollector implements FlowCollector {
    public final DashboardFragment fragment;
    public final int stateIndex;

    public StateCollector(DashboardFragment fragment, int index) {
        this.stateIndex = index;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        Unit unit = Unit.INSTANCE;
        DashboardFragment dashboardFragment = this.fragment;
        // stateIndex selects the flow being collected: 0 item counts, 1 load state, otherwise the refresh signal
        switch (this.stateIndex) {
            case 0:
                Map counts = (Map) value;
                KProperty[] propertyArr = DashboardFragment.properties;
                for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                    Iterator iterator = dashboardFragment.getListViewModel().items.iterator();
                    Object found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        Object element = iterator.next();
                        if (((IntTripleKey) element).id == ((Number) entry.getKey()).intValue()) {
                            found = element;
                            break;
                        }
                    }
                    IntTripleKey item = (IntTripleKey) found;
                    if (item != null) {
                        item.count = ((Number) entry.getValue()).intValue();
                    }
                }
                dashboardFragment.adapter.submitList(dashboardFragment.getListViewModel().items);
                return unit;
            case 1:
                LoadState loadState = (LoadState) value;
                KProperty[] propertyArr2 = DashboardFragment.properties;
                FragmentDashboardBinding binding = (FragmentDashboardBinding) dashboardFragment.getBinding();
                AppHelpers.setVisible(binding.loadingView, LoadState.IDLE != loadState);
                if (dashboardFragment.getSharedViewModel().loading) {
                    CoroutineUtils.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dashboardFragment), null, new HideDelayedCoroutine(dashboardFragment, null), 3);
                }
                return unit;
            default:
                ((Boolean) value).booleanValue();
                KProperty[] propertyArr3 = DashboardFragment.properties;
                if (dashboardFragment.getSharedViewModel().loading) {
                    CoroutineUtils.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(dashboardFragment), null, new HideDelayedCoroutine(dashboardFragment, null), 3);
                }
                return unit;
        }
    }
}
