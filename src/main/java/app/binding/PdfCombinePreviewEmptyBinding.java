package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a top bar with a back icon, a subtitle and a title; kind tells the layouts sharing it apart.
 */
public final class PdfCombinePreviewEmptyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backIcon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final int kind;

    public PdfCombinePreviewEmptyBinding(ConstraintLayout root, AppCompatImageView backIcon,
                                         AppCompatTextView subtitleText, AppCompatTextView titleText, int kind) {
        this.root = root;
        this.backIcon = backIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.kind = kind;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
