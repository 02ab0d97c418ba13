/*
 * Inflates the rating dialog layout and exposes its rating bar, button and close text for the
 * caller to wire up. getRoot returns the layout's root for use as the dialog's content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rennelio.all.R;

/** View binding for the rating dialog: its stars, the rate button and the close text. */
public final class RatingBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatRatingBar ratingBar;
    public final AppCompatButton button;
    public final AppCompatTextView close;

    public RatingBinding(LinearLayout root, AppCompatRatingBar ratingBar, AppCompatButton button, AppCompatTextView close) {
        this.root = root;
        this.ratingBar = ratingBar;
        this.button = button;
        this.close = close;
    }

    /**
     * The layout's root must be a LinearLayout or the cast throws. Because the view is not
     * attached, container only supplies layout params. The lookups are not checked, so a missing
     * id leaves that field null.
     */
    public static RatingBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_rating, container, false);
        return new RatingBinding((LinearLayout) view, view.findViewById(R.id.rating_bar),
                view.findViewById(R.id.rating_button), view.findViewById(R.id.rating_close));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
