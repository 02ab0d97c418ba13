package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/**
 * View binding for the list of one document type: its top bar (back, title, search, select and
 * sort), the list with its empty and loading states, the bar of the selected files' actions and
 * the ad frame.
 */
public final class ListBinding2 implements ViewBinding {
    public final LinearLayout root;
    public final TopBar topBar;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final StateLayout stateLayout;
    public final SelectionBar selectionBar;
    public final Frame frame;

    public ListBinding2(LinearLayout root) {
        this.root = root;
        this.topBar = new TopBar(root);
        this.recyclerView = root.findViewById(R.id.document_list);
        this.emptyText = root.findViewById(R.id.document_list_empty);
        this.stateLayout = new StateLayout(root);
        this.selectionBar = new SelectionBar(root);
        this.frame = new Frame(root.findViewById(R.id.files_ad_frame));
    }

    public static ListBinding2 inflate(LayoutInflater inflater, ViewGroup container) {
        ListBinding2 binding = new ListBinding2((LinearLayout) inflater.inflate(R.layout.fragment_files_list, container, false));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.root.getContext()));
        return binding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** The top bar: back button, the list's title (header), search (clear while selecting), select and sort. */
    public static final class TopBar {
        public final ImageView backButton;
        public final TextView headerView;
        public final ImageView searchButton;
        public final ImageView leadingAction;
        public final ImageView trailingAction;

        TopBar(View root) {
            backButton = root.findViewById(R.id.files_back);
            headerView = root.findViewById(R.id.files_title);
            searchButton = root.findViewById(R.id.files_search);
            leadingAction = root.findViewById(R.id.files_select);
            trailingAction = root.findViewById(R.id.files_sort);
        }
    }

    /** The list's states: the empty message and the loading bar. */
    public static final class StateLayout {
        public final EmptyLayout emptyLayout;
        public final View progressView;

        StateLayout(View root) {
            emptyLayout = new EmptyLayout(root.findViewById(R.id.document_list_empty));
            progressView = root.findViewById(R.id.files_progress);
        }
    }

    public static final class EmptyLayout {
        public final TextView emptyContent;

        EmptyLayout(TextView emptyContent) {
            this.emptyContent = emptyContent;
        }
    }

    /** The actions on the selected files, shown while selecting: share and delete. */
    public static final class SelectionBar {
        public final LinearLayout actionRow;
        public final View shareButton;
        public final View deleteButton;

        SelectionBar(View root) {
            actionRow = root.findViewById(R.id.files_selection_bar);
            shareButton = root.findViewById(R.id.files_share);
            deleteButton = root.findViewById(R.id.files_delete);
        }
    }

    /** The frame the list's banner ad is shown in. */
    public static final class Frame {
        public final FrameLayout root;

        Frame(FrameLayout root) {
            this.root = root;
        }
    }
}
