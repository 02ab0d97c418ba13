package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A one-line list row: its text, its mark, and the row layout it came from ([layoutType]). */
public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View checkIcon;
    public final View label;
    public final int layoutType;

    public ItemBinding(ConstraintLayout root, View checkIcon, View label, int layoutType) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.label = label;
        this.layoutType = layoutType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
