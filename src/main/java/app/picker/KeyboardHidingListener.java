/*
 * Runs when filtering finishes: it hides the soft keyboard from the anchor's window, drops focus
 * from the search field, then hands the result count to the owner. Unlike
 * EmptyCheckFilterListener, it forwards the count even when the query is empty.
 */
package app.picker;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding.SearchBinding;

import app.strings.StringDecoder;

import app.support.Analytics;

public final class KeyboardHidingListener implements Filter.FilterListener {
    public final View anchor;
    public final ViewerFragment owner;

    public KeyboardHidingListener(View anchor, ViewerFragment owner) {
        this.anchor = anchor;
        this.owner = owner;
    }

    @Override
    public final void onFilterComplete(int i) {
        Analytics analytics = ViewerFragment.ANALYTICS;
        View anchor = this.anchor;
        Object systemService = anchor.getContext().getSystemService(StringDecoder.decode("urzfw9aq1rbm0sbK"));
        InputMethodManager manager;
        // The service is used only if it is an InputMethodManager; null or another type skips the
        // hide step, and the rest still runs.
        if (systemService instanceof InputMethodManager) {
            manager = (InputMethodManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            manager.hideSoftInputFromWindow(anchor.getWindowToken(), 0);
        }
        ViewerFragment owner = this.owner;
        ((AppCompatEditText) ((SearchBinding) owner.getBinding()).searchField).clearFocus();
        owner.onFilterResult(i);
    }
}
