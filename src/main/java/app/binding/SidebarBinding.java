/*
 * Holds the viewer toolbar's views under two sets of names. Each view passed in is stored under
 * its own field and again under an alias: nextButton, prevButton, searchBar, menuLayout,
 * titleView, inputView and the three actions. Because an alias and its source are the same object,
 * a change made through one name shows through the other. editTitleView is the only view looked up
 * here rather than passed in.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/** View binding for the PDF viewer's toolbar: title row with its buttons, and the search row. */
public final class SidebarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton doneButton;
    public final AppCompatImageView searchNextButton;
    public final AppCompatImageView searchPrevButton;
    public final ConstraintLayout searchLayout;
    /** What search hides and Back shows again: the mode button (title row) and the search button (menu). */
    public final View titleLayout;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView searchClearButton;
    public final AppCompatImageView moreButton;
    public final AppCompatImageView searchButton;
    public final AppCompatImageView lockButton;
    public final AppCompatImageView modeButton;
    public final AppCompatTextView titleText;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView prevButton;
    public final ConstraintLayout searchBar;
    public final View menuLayout;
    public final AppCompatTextView titleView;
    public final AppCompatEditText inputView;
    public final AppCompatImageView leftAction;
    public final AppCompatImageView centerAction;
    public final AppCompatImageView rightAction;
    public final View editTitleView;

    /**
     * The titleLayout field is filled from modeButton and menuLayout from searchButton.
     * leftAction, centerAction and rightAction are modeButton, searchButton and moreButton, in
     * that order, so hiding an action hides the same view as its named field.
     */
    public SidebarBinding(ConstraintLayout root, AppCompatButton doneButton, AppCompatImageView searchNextButton,
                          AppCompatImageView searchPrevButton, ConstraintLayout searchLayout,
                          ConstraintLayout titleLayout, AppCompatEditText searchInput,
                          AppCompatImageView searchClearButton, AppCompatImageView moreButton,
                          AppCompatImageView searchButton, AppCompatImageView lockButton,
                          AppCompatImageView modeButton, AppCompatTextView titleText) {
        this.root = root;
        this.doneButton = doneButton;
        this.searchNextButton = searchNextButton;
        this.searchPrevButton = searchPrevButton;
        this.searchLayout = searchLayout;
        this.titleLayout = modeButton;
        this.searchInput = searchInput;
        this.searchClearButton = searchClearButton;
        this.moreButton = moreButton;
        this.searchButton = searchButton;
        this.lockButton = lockButton;
        this.modeButton = modeButton;
        this.titleText = titleText;
        this.nextButton = searchNextButton;
        this.prevButton = searchPrevButton;
        this.searchBar = searchLayout;
        this.menuLayout = searchButton;
        this.titleView = titleText;
        this.inputView = searchInput;
        this.leftAction = modeButton;
        this.centerAction = searchButton;
        this.rightAction = moreButton;
        // editTitleView comes from a lookup under root, so it is null if that id is not inside
        // root.
        this.editTitleView = root.findViewById(R.id.pdf_image_extra2);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
