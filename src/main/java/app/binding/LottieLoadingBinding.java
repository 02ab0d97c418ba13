/*
 * Inflates a loading layout and binds its progress bar, message text and Lottie animation, looked
 * up in that order. idx is updated before each lookup, so when any lookup returns null the code
 * falls out of the nested ifs. It then throws a NullPointerException naming the view that failed.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.lottie.LottieAnimationView;

import app.strings.StringDecoder;

import androidx.viewbinding.ViewBinding;

public final class LottieLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatTextView messageText;
    public final LottieAnimationView animation;

    public LottieLoadingBinding(ConstraintLayout root, ContentLoadingProgressBar progressBar,
                                 AppCompatTextView messageText, LottieAnimationView animation) {
        this.root = root;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.animation = animation;
    }

    /**
     * Inflates without a parent, so the caller still has to add the returned root to a container.
     */
    public static LottieLoadingBinding inflate(LayoutInflater layoutInflater) {
        View id = layoutInflater.inflate(2131492896, null, false);
        // holds the id of the view being looked up, reported if it is missing
        int idx = 2131297669;
        ContentLoadingProgressBar progressBar =
                (ContentLoadingProgressBar) ViewBindings.findChildViewById(id, 2131297669);
        if (progressBar != null) {
            idx = 2131297878;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(id, 2131297878);
            if (messageText != null) {
                idx = 2131297924;
                LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(id, 2131297924);
                if (animation != null) {
                    return new LottieLoadingBinding((ConstraintLayout) id, progressBar, messageText, animation);
                }
            }
        }
        // Example: if the progress bar and text are found but the animation is missing, idx was
        // last set to 2131297924, and that resource's name goes into the message. Had the first
        // lookup failed, idx would still hold its starting value.
        String resourceName = id.getResources().getResourceName(idx);
        String errMsg = StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==");
        throw new NullPointerException(errMsg.concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
