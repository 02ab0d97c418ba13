package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/**
 * Merged binding of two rows: a one-line list row (its text, its mark, and the row layout it came
 * from, [layoutType]) and the split preview's page thumbnail ([PAGE_THUMBNAIL]: the page image,
 * its progress and the selection mark; [container], [selectionIndicator] and [progressBar] name
 * the same views as [root], [checkIcon] and [label]).
 */
public final class ItemBinding implements ViewBinding {
    public static final int PAGE_THUMBNAIL = 2;

    public final ConstraintLayout root;
    public final View checkIcon;
    public final View label;
    public final int layoutType;
    public final View container;
    public final View selectionIndicator;
    public final View progressBar;
    public final AppCompatImageView thumbnailImage;

    public ItemBinding(ConstraintLayout root, View checkIcon, View label, int layoutType) {
        this(root, checkIcon, label, null, layoutType);
    }

    public ItemBinding(ConstraintLayout root, View checkIcon, View label, AppCompatImageView image, int layoutType) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.label = label;
        this.layoutType = layoutType;
        this.container = root;
        this.selectionIndicator = checkIcon;
        this.progressBar = label;
        this.thumbnailImage = image;
    }

    /** Inflates the split preview's page thumbnail. */
    public static ItemBinding inflatePage(LayoutInflater inflater, ViewGroup parent) {
        ConstraintLayout view = (ConstraintLayout) inflater.inflate(R.layout.item_split_page, parent, false);
        return new ItemBinding(view, view.findViewById(R.id.split_page_tick), view.findViewById(R.id.split_page_progress),
                view.findViewById(R.id.split_page_image), PAGE_THUMBNAIL);
    }

    public View getContainer() {
        return container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
