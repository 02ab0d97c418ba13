/*
 * Inflates the search page and gives the caller its views as fields. The results list is
 * configured with a layout manager during inflate, so the caller only needs to attach an adapter
 * and handle the field, buttons and empty message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/**
 * View binding for the search page: the query field with its clear and search buttons, the
 * results and the message shown when nothing matches.
 */
public final class SearchBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatEditText searchField;
    public final ImageView clearButton;
    public final ImageView searchButton;
    public final RecyclerView results;
    public final TextView emptyText;

    public SearchBinding(LinearLayout root, AppCompatEditText searchField, ImageView clearButton,
                         ImageView searchButton, RecyclerView results, TextView emptyText) {
        this.root = root;
        this.searchField = searchField;
        this.clearButton = clearButton;
        this.searchButton = searchButton;
        this.results = results;
        this.emptyText = emptyText;
    }

    public static SearchBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // The list is looked up before the others because it must be configured before the binding
        // is built.
        RecyclerView results = view.findViewById(R.id.search_results);
        // A RecyclerView lays out nothing without a layout manager, so a vertical
        // LinearLayoutManager is set here and an adapter set later shows its rows at once. If
        // search_results were missing, results would be null and this call would throw a
        // NullPointerException.
        results.setLayoutManager(new LinearLayoutManager(view.getContext()));
        return new SearchBinding((LinearLayout) view, view.findViewById(R.id.search_field),
                view.findViewById(R.id.search_clear), view.findViewById(R.id.search_go), results,
                view.findViewById(R.id.search_empty));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
