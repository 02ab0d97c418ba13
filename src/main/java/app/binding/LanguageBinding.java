/*
 * Holds a language screen's views: a ConstraintLayout root, a button, a nested FrameBinding and a
 * LanguageView.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennelio.all.ui.app.language.view.LanguageView;

import androidx.viewbinding.ViewBinding;

public final class LanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton button;
    public final FrameBinding contentBar;
    public final LanguageView languageView;
    /**
     * languageView, view and languageList are three names for the one LanguageView passed to the
     * constructor, so all of them reach the same object.
     */
    public final LanguageView view;
    public final LanguageView languageList;

    public LanguageBinding(ConstraintLayout root, AppCompatButton button, FrameBinding contentBar,
                            LanguageView languageView) {
        this.root = root;
        this.button = button;
        this.contentBar = contentBar;
        this.languageView = languageView;
        this.view = languageView;
        this.languageList = languageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
