/*
 * Keeps the views of one inflated merge-list row in fields so callers reach them without repeated
 * lookups. inflate builds the row from its layout and fills each field by id. The constructor only
 * stores what it is given, and getRoot hands back the row for the list to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/** View binding for one file row of the merge list: drag handle, type icon with its lock badge, name, details, remove button. */
public final class ItemPageBinding implements ViewBinding {
    public final View root;
    public final AppCompatImageView dragHandle;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    public final AppCompatTextView title;
    public final AppCompatTextView details;
    public final AppCompatImageView menuButton;

    public ItemPageBinding(View root, AppCompatImageView dragHandle, AppCompatImageView icon, AppCompatImageView badge,
                           AppCompatTextView title, AppCompatTextView details, AppCompatImageView menuButton) {
        this.root = root;
        this.dragHandle = dragHandle;
        this.icon = icon;
        this.badge = badge;
        this.title = title;
        this.details = details;
        this.menuButton = menuButton;
    }

    /**
     * The row is not attached to parent (attachToRoot is false), so the list can attach it itself,
     * while parent still supplies layout params. findViewById results are not checked, so an id
     * absent from the layout leaves that field null instead of throwing.
     */
    public static ItemPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_merge_page, parent, false);
        return new ItemPageBinding(view, view.findViewById(R.id.merge_page_drag), view.findViewById(R.id.merge_page_icon),
                view.findViewById(R.id.merge_page_badge), view.findViewById(R.id.merge_page_title),
                view.findViewById(R.id.merge_page_details), view.findViewById(R.id.merge_page_menu));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
