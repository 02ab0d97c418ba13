/*
 * Holds the dashboard layout's views. inflate inflates fragment_dashboard and passes the view to
 * bind. bind looks up each child by id and groups the search-bar views into InputBar and the
 * empty-state views into EmptyState. bind casts the view it gets to FrameLayout, so the layout's
 * top view must be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/**
 * View binding for the dashboard: the search bar, the type tiles, the tools, the empty state and
 * the loading indicator.
 */
public final class FragmentDashboardBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * The search bar's row and its action view, built together in bind.
     */
    public final InputBar inputBar;
    public final ImageView actionButton;
    /**
     * The view found under home_tiles.
     */
    public final RecyclerView recyclerView;
    /**
     * The view found under home_tools.
     */
    public final RecyclerView secondaryRecyclerView;
    /**
     * Groups home_empty_state with its title and icon.
     */
    public final EmptyState emptyState;
    public final ProgressBar loadingView;

    public FragmentDashboardBinding(FrameLayout root, InputBar inputBar, ImageView actionButton,
                                    RecyclerView recyclerView, RecyclerView secondaryRecyclerView,
                                    EmptyState emptyState, ProgressBar loadingView) {
        this.root = root;
        this.inputBar = inputBar;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.emptyState = emptyState;
        this.loadingView = loadingView;
    }

    /**
     * With attach true and a non-null container, Android's inflate returns the container itself,
     * so bind then casts the container and searches it for the ids.
     */
    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, attach);
        return bind(view);
    }

    public static FragmentDashboardBinding bind(View view) {
        // findViewById returns null for an id it cannot find, and nothing here checks for that. A
        // layout without one of these ids leaves that field null.
        return new FragmentDashboardBinding((FrameLayout) view,
                new InputBar(view.findViewById(R.id.home_input_bar), view.findViewById(R.id.home_search_action)),
                view.findViewById(R.id.home_action_button), view.findViewById(R.id.home_tiles),
                view.findViewById(R.id.home_tools),
                new EmptyState(view.findViewById(R.id.home_empty_state), view.findViewById(R.id.home_empty_title),
                        view.findViewById(R.id.home_empty_icon)),
                view.findViewById(R.id.home_loading));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** The search bar at the top of the dashboard. */
    public static final class InputBar {
        public final LinearLayout root;
        /**
         * The view found under home_search_action, inside the same layout as the bar's root.
         */
        public final View actionContainer;

        public InputBar(LinearLayout root, View actionContainer) {
            this.root = root;
            this.actionContainer = actionContainer;
        }
    }

    /** The message and icon shown when the phone holds no documents. */
    public static final class EmptyState {
        public final LinearLayout root;
        /**
         * The view found under home_empty_title.
         */
        public final TextView titleText;
        /**
         * The view found under home_empty_icon.
         */
        public final ImageView iconView;

        public EmptyState(LinearLayout root, TextView titleText, ImageView iconView) {
            this.root = root;
            this.titleText = titleText;
            this.iconView = iconView;
        }
    }
}
