/*
 * Builds the split preview's views in code instead of inflating a layout. create makes a vertical
 * column of title, page list and button, gives each an id, and returns them in one binding. The
 * constructor only stores views, so a caller that already has its own views can use it directly.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/** View binding for the split preview: the file's title, its pages to choose from, and the split button. */
public final class PdfSeparatePreviewBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView title;
    public final RecyclerView pages;
    public final AppCompatButton splitButton;

    public PdfSeparatePreviewBinding(LinearLayout root, AppCompatTextView title, RecyclerView pages, AppCompatButton splitButton) {
        this.root = root;
        this.title = title;
        this.pages = pages;
        this.splitButton = splitButton;
    }

    public static PdfSeparatePreviewBinding create(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        AppCompatTextView title = new AppCompatTextView(context);
        // Views built in code have no id unless one is set. Setting ids lets the views be found by
        // findViewById and lets the framework save and restore their state.
        title.setId(R.id.pdf_split_title);
        RecyclerView pages = new RecyclerView(context);
        pages.setId(R.id.pdf_split_pages);
        // A RecyclerView lays out nothing without a layout manager, so it is set here and the
        // caller only supplies an adapter.
        pages.setLayoutManager(new LinearLayoutManager(context));
        AppCompatButton splitButton = new AppCompatButton(context);
        splitButton.setId(R.id.pdf_split_button);
        splitButton.setText(R.string.tool_split);
        root.addView(title);
        // With a height of 0 and a weight of 1, the list takes whatever height is left after the
        // title and the button. This keeps the split button below the list and on screen however
        // many pages there are.
        root.addView(pages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(splitButton);
        return new PdfSeparatePreviewBinding(root, title, pages, splitButton);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
