/*
 * Inflates the trash bin screen and groups its twelve views into nested holders: Toolbar, Content
 * with its EmptyState, and ActionBar, plus the bottom bar and the ad container. inflate checks
 * every view before building anything, so a binding it returns has no null fields. The list gets
 * its layout manager in inflate, leaving only the adapter to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennelio.all.R;

/**
 * View binding of the trash bin screen: the title bar with back and select-all, the list with its
 * empty state and progress, the selection's action panel (delete, restore), the bottom bar shown
 * outside selection, and the ad container.
 */
public final class TrashBinBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final Content content;
    public final ActionBar actionBar;
    public final View bottomBar;
    public final LinearLayout container;

    /** The title bar: title, back, and the select-all toggle. */
    public static final class Toolbar {
        public final View root;
        public final AppCompatTextView titleText;
        public final AppCompatImageView primaryAction;
        public final AppCompatImageView secondaryAction;
        public final AppCompatImageView selectAll;

        public Toolbar(View root, AppCompatTextView titleText, AppCompatImageView primaryAction,
                       AppCompatImageView secondaryAction) {
            this.root = root;
            this.titleText = titleText;
            this.primaryAction = primaryAction;
            this.secondaryAction = secondaryAction;
            // selectAll and secondaryAction hold the same view, so a listener or icon set through
            // either name applies to the same toggle.
            this.selectAll = secondaryAction;
        }
    }

    /** The empty state shown when the bin holds nothing. */
    public static final class EmptyState {
        public final View root;

        public EmptyState(View root) {
            this.root = root;
        }
    }

    /** The list of the bin's files, its empty state and the first load's progress. */
    public static final class Content {
        public final RecyclerView recyclerView;
        public final EmptyState emptyState;
        public final View progress;

        public Content(RecyclerView recyclerView, EmptyState emptyState, View progress) {
            this.recyclerView = recyclerView;
            this.emptyState = emptyState;
            this.progress = progress;
        }
    }

    /** The panel shown in selection mode: delete for good and restore. */
    public static final class ActionBar {
        public final View panel;
        public final AppCompatButton deleteButton;
        public final AppCompatButton actionButton;

        public ActionBar(View panel, AppCompatButton deleteButton, AppCompatButton actionButton) {
            this.panel = panel;
            this.deleteButton = deleteButton;
            this.actionButton = actionButton;
        }
    }

    public TrashBinBinding(LinearLayout root, Toolbar toolbar, Content content, ActionBar actionBar, View bottomBar,
                           LinearLayout container) {
        this.root = root;
        this.toolbar = toolbar;
        this.content = content;
        this.actionBar = actionBar;
        this.bottomBar = bottomBar;
        this.container = container;
    }

    public static TrashBinBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no parent params to fill, and the
        // caller attaches the root itself.
        View root = inflater.inflate(R.layout.activity_trash_bin, null, false);
        // inflate reads views by index, so the order matters: 0 to 3 are the title bar, 4 to 6 the
        // list with its empty state and progress, 7 to 9 the action panel, 10 the bottom bar and
        // 11 the ad container. Inserting an id anywhere but the end shifts every later index and
        // breaks the casts below.
        int[] ids = {R.id.trash_title_bar, R.id.trash_title, R.id.trash_back, R.id.trash_select_all, R.id.trash_list,
                R.id.trash_empty, R.id.trash_progress, R.id.trash_action_panel, R.id.trash_delete,
                R.id.trash_restore, R.id.trash_bottom_bar, R.id.trash_ad_container};
        View[] views = new View[ids.length];
        // Each id is checked as soon as it is found, so the first missing one stops the loop and
        // the exception names it before any cast runs.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The casts are not checked by type. A view with the right id but the wrong class throws
        // ClassCastException here, not the NullPointerException above.
        RecyclerView list = (RecyclerView) views[4];
        // The list shows nothing without a layout manager, so it is set once here, before the
        // binding is returned.
        list.setLayoutManager(new LinearLayoutManager(root.getContext()));
        return new TrashBinBinding((LinearLayout) root,
                new Toolbar(views[0], (AppCompatTextView) views[1], (AppCompatImageView) views[2], (AppCompatImageView) views[3]),
                new Content(list, new EmptyState(views[5]), views[6]),
                new ActionBar(views[7], (AppCompatButton) views[8], (AppCompatButton) views[9]),
                views[10], (LinearLayout) views[11]);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
