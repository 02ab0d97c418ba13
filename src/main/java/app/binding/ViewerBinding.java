/*
 * Holds the views of an image viewer screen built around a SubsamplingScaleImageView, with a
 * redact bar, a content container, an icon, three linear panels, page text, and nested drawer and
 * empty-state bindings. Unlike PdfViewerBinding, it stores each constructor argument under exactly
 * one field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rennelio.all.ui.custom.edit.DocumentRedactBar;

import androidx.viewbinding.ViewBinding;

public final class ViewerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final DocumentRedactBar redactBar;
    public final ConstraintLayout content;
    public final SubsamplingScaleImageView imageView;
    public final AppCompatImageView imageIcon;
    public final LinearLayout leftPanel;
    public final DrawerBinding drawer;
    /**
     * Despite the name sidebar, this field is typed as EmptyStateBinding, not the SidebarBinding
     * that PdfViewerBinding uses.
     */
    public final EmptyStateBinding sidebar;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    public final AppCompatTextView pageText;

    /**
     * No bind or inflate method exists here, so every view, including the nested bindings, must
     * already exist when this constructor is called.
     */
    public ViewerBinding(ConstraintLayout root, DocumentRedactBar redactBar, ConstraintLayout content,
                          SubsamplingScaleImageView imageView, AppCompatImageView imageIcon, LinearLayout leftPanel,
                          DrawerBinding drawer, EmptyStateBinding sidebar, LinearLayout topPanel,
                          LinearLayout bottomPanel, AppCompatTextView pageText) {
        this.root = root;
        this.redactBar = redactBar;
        this.content = content;
        this.imageView = imageView;
        this.imageIcon = imageIcon;
        this.leftPanel = leftPanel;
        this.drawer = drawer;
        this.sidebar = sidebar;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.pageText = pageText;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
