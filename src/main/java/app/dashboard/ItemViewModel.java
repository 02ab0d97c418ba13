package app.dashboard;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import kotlin.collections.MapsKt;
import app.util.CoroutineUtils;
import app.home.SortType;
import app.keys.IntTripleKey;
import kotlin.LazyKt;
import app.analytics.Placement;
import app.strings.StringDecoder;
import app.support.Analytics;
import kotlin.Lazy;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.List;
import app.loader3.Settings;
import kotlin.Pair;

public final class ItemViewModel extends ViewModel {
    public final Lazy settings = LazyKt.lazy(() -> Settings.instance);
    public final ArrayList<IntTripleKey> items = CoroutineUtils.listOf(new IntTripleKey[]{new IntTripleKey(0, 2131231511, 2131886111), new IntTripleKey(1, 2131231514, 2131886910), new IntTripleKey(2, 2131231518, 2131887195), new IntTripleKey(3, 2131231512, 2131886667), new IntTripleKey(4, 2131231516, 2131886933), new IntTripleKey(5, 2131231517, 2131887187), new IntTripleKey(6, 2131231513, 2131886728)});
    public final String tag = StringDecoder.decode("");
    public final MutableStateFlow<List<SortType>> secondaryItems = StateFlowKt.MutableStateFlow(SortType.Companion.getTools());

    public final void showMessage(String message) {
        Analytics.trackEvent(message, Placement.DEFAULT, MapsKt.mutableMapOf(new Pair[]{new Pair(StringDecoder.decode(""), this.tag)}), 8);
    }
}
