/*
 * Holds the merge preview's document list and reports analytics events through reportEvent.
 */
package app.merge;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.strings.StringDecoder;

import app.support.Analytics;

import app.analytics.Placement;

import app.mime.DocumentItem;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class PreviewViewModel extends ViewModel {
    /**
     * Mutable, and kept by the ViewModel across configuration changes.
     */
    public final ArrayList<DocumentItem> items = new ArrayList<>();

    public static void reportEvent(PreviewViewModel viewModel, String event) {
        viewModel.getClass();
        Placement category;
        int flags;
        LinkedHashMap map;
        // While the checked string is empty, the event is tracked with no category or parameters
        // and flags 14; otherwise it goes with Placement.DEFAULT, a one-entry map and flags 8.
        if (TextUtils.isEmpty("")) {
            category = null;
            flags = 14;
            map = null;
        } else {
            category = Placement.DEFAULT;
            Pair[] pairs = new Pair[1];
            String key = StringDecoder.decode("t8Deuw==");
            pairs[0] = new Pair(key, "");
            map = MapsKt.linkedMapOf(pairs);
            flags = 8;
        }
        Analytics.track(event, category, map, flags);
    }
}
