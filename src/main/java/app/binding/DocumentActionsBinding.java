/*
 * Holds the action sheet's views, which the caller hands in: a star image and six rows, each a
 * ConstraintLayout. No lookup or inflation happens here, so each field holds exactly what its
 * constructor position received.
 */
package app.binding;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of a document's action sheet: the star and its rows. */
public final class DocumentActionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView starButton;
    public final ConstraintLayout primaryRow;
    public final ConstraintLayout openRow;
    public final ConstraintLayout confirmRow;
    public final ConstraintLayout selectRow;
    public final ConstraintLayout secondaryRow;
    public final ConstraintLayout moreRow;

    /**
     * Arguments are stored by position. All six rows share one type, so two rows swapped at a call
     * site would compile and bind the wrong row without any error.
     */
    public DocumentActionsBinding(LinearLayout root, AppCompatImageView starButton, ConstraintLayout primaryRow, ConstraintLayout openRow, ConstraintLayout confirmRow, ConstraintLayout selectRow, ConstraintLayout secondaryRow, ConstraintLayout moreRow) {
        this.root = root;
        this.starButton = starButton;
        this.primaryRow = primaryRow;
        this.openRow = openRow;
        this.confirmRow = confirmRow;
        this.selectRow = selectRow;
        this.secondaryRow = secondaryRow;
        this.moreRow = moreRow;
    }

    /**
     * The LinearLayout return type lets callers use the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
