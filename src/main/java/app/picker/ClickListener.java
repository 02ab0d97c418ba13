/*
 * Click handler shared by two controls of ViewerFragment, chosen by the which value given at
 * construction.
 */
package app.picker;

import android.view.View;

import app.support.Analytics;

public final class ClickListener implements View.OnClickListener {
    public final int which;
    public final ViewerFragment owner;

    public ClickListener(ViewerFragment owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        ViewerFragment owner = this.owner;
        // Only 0 clears the search; any other value, for example 1, submits it with the clicked
        // view.
        switch (which) {
            case 0: {
                Analytics analytics = ViewerFragment.ANALYTICS;
                owner.clearSearch();
                return;
            }
            default: {
                Analytics analytics = ViewerFragment.ANALYTICS;
                owner.submitSearch(view);
                return;
            }
        }
    }
}
