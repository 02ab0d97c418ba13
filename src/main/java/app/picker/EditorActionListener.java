/*
 * Submits the search from the keyboard's action key in ViewerFragment's search field.
 */
package app.picker;

import android.view.KeyEvent;
import android.widget.TextView;

import app.support.Analytics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ViewerFragment owner;

    public EditorActionListener(ViewerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        Analytics analytics = ViewerFragment.ANALYTICS;
        boolean handled;
        // 3 is the search IME action.
        if (3 == actionId) {
            owner.submitSearch(view);
            handled = true;
        } else {
            handled = false;
        }
        // true tells the TextView the action was consumed; for any other action, false leaves
        // default handling in place.
        return handled;
    }
}
