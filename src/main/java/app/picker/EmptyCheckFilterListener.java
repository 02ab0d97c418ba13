/*
 * Passes the filter's result count to the owner only while a search query is set.
 */
package app.picker;

import android.text.TextUtils;
import android.widget.Filter;

public final class EmptyCheckFilterListener implements Filter.FilterListener {
    public final ViewerFragment owner;

    public EmptyCheckFilterListener(ViewerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFilterComplete(int i) {
        ViewerFragment owner = this.owner;
        // TextUtils.isEmpty is true for null or "", so filter runs with no query are ignored.
        if (!TextUtils.isEmpty(owner.query)) {
            owner.onFilterResult(i);
        }
    }
}
