package app.dashboard;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import collections.Collections2;
import app.util.CoroutineUtils;
import factory.Providers;
import app.keys.IntTripleKey;
import lazy.LazyUtils;
import app.analytics.Placement;
import app.strings.StringDecoder;
import app.support.Analytics;
import types.Lazy;
import kotlin.Pair;

public final class ItemViewModel extends ViewModel {
    public final Lazy settings = LazyUtils.lazy(Providers.SETTINGS);
    public final ArrayList<IntTripleKey> items = CoroutineUtils.listOf(new IntTripleKey[]{new IntTripleKey(0, 2131231511, 2131886111), new IntTripleKey(1, 2131231514, 2131886910), new IntTripleKey(2, 2131231518, 2131887195), new IntTripleKey(3, 2131231512, 2131886667), new IntTripleKey(4, 2131231516, 2131886933), new IntTripleKey(5, 2131231517, 2131887187), new IntTripleKey(6, 2131231513, 2131886728)});
    public final String tag = StringDecoder.decode("");

    public final void showMessage(String message) {
        Analytics.trackEvent(message, Placement.DEFAULT, Collections2.toMap(new Pair[]{new Pair(StringDecoder.decode(""), this.tag)}), 8);
    }
}
