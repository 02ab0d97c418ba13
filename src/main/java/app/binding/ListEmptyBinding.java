/*
 * Binds an existing list view that shows a header, a progress bar and a RecyclerView, and throws a
 * NullPointerException naming the first child it cannot find. Each failed lookup only sets errMsg,
 * and a single throw after the branches reports it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringDecoder;

import androidx.viewbinding.ViewBinding;

public final class ListEmptyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HeaderBinding header;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public ListEmptyBinding(ConstraintLayout root, HeaderBinding header, ProgressBar progressBar,
                             RecyclerView recyclerView) {
        this.root = root;
        this.header = header;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * The view passed in must be a ConstraintLayout, since the success branch casts it to become
     * the root.
     */
    public static ListEmptyBinding bind(View view) {
        String errMsg;
        // 2131297322
        View headBinder = ViewBindings.findChildViewById(view, 2131297322);
        if (headBinder != null) {
            // The header is bound before the progress bar and list are checked, so this runs even
            // when those later lookups fail.
            HeaderBinding headBinding = HeaderBinding.bind(headBinder);
            // 2131297669
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131297669);
            if (progressBar != null) {
                // 2131297703
                RecyclerView alignV = (RecyclerView) ViewBindings.findChildViewById(view, 2131297703);
                if (alignV != null) {
                    return new ListEmptyBinding((ConstraintLayout) view,
                            headBinding, progressBar, alignV);
                } else {
                    // For example, if the header and progress bar are found but the list is
                    // missing, errMsg becomes the fixed prefix plus the resource name for id
                    // 2131297703.
                    errMsg = StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==")
                            .concat(view.getResources().getResourceName(2131297703));
                }
            } else {
                errMsg = StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==")
                        .concat(view.getResources().getResourceName(2131297669));
            }
        } else {
            errMsg = StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==")
                    .concat(view.getResources().getResourceName(2131297322));
        }
        // Reached only after one of the three else branches, since the success path returns from
        // inside the nested ifs.
        throw new NullPointerException(errMsg);
    }

    /** The header, which holds the empty-state view. */
    public final HeaderBinding getEmptyLayout() {
        return this.header;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
