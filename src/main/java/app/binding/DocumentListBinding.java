/*
 * Inflates the document page layout without attaching it, finds the list and the empty message by
 * id, and gives the list a LinearLayoutManager. The binding comes back ready for an adapter. The
 * caller decides which of the two views to show.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/**
 * View binding for a page of documents: the list and the message shown when it is empty.
 */
public final class DocumentListBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public DocumentListBinding(FrameLayout root, RecyclerView recyclerView, TextView emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public static DocumentListBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false keeps the view unattached. The container only supplies layout parameters,
        // and the caller adds the returned root itself.
        View view = inflater.inflate(R.layout.fragment_document_list, container, false);
        RecyclerView list = view.findViewById(R.id.document_list);
        // The layout manager is set here, so screens using this binding need not set one; the
        // default LinearLayoutManager lists items vertically.
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The inflated root is cast to FrameLayout, so the layout's top view must be one.
        return new DocumentListBinding((FrameLayout) view, list, view.findViewById(R.id.document_list_empty));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
