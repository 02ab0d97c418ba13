package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of a screen that holds one animation; layoutType is stored but getRoot returns
 * the root for every value.
 */
public final class HostBinding implements ViewBinding {
    public final int layoutType;
    public final LottieAnimationView animation;
    public final ConstraintLayout root;

    public HostBinding(int layoutType, LottieAnimationView animation, ConstraintLayout root) {
        this.layoutType = layoutType;
        this.animation = animation;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
