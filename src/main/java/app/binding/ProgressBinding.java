/*
 * Holds a progress layout's views, all passed in by the caller: a ConstraintLayout root, a plain
 * ProgressBar, a ContentLoadingProgressBar and a message text.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final ContentLoadingProgressBar loadingBar;
    public final AppCompatTextView messageText;

    public ProgressBinding(ConstraintLayout root, ProgressBar progressBar,
                            ContentLoadingProgressBar loadingBar, AppCompatTextView messageText) {
        this.root = root;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.messageText = messageText;
    }

    /**
     * Returns root, the view a caller attaches to a parent. The two progress bars are separate
     * references, each supplied on its own.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
