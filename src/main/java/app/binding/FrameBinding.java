/*
 * Wraps a FrameLayout that contains a Lottie animation view. bind finds the animation by its fixed
 * id and either builds the binding or throws a NullPointerException naming the missing resource.
 * The three FrameLayout fields all point to the one root passed in.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.strings.StringDecoder;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final int layoutType;
    public final FrameLayout rootFrame;
    public final FrameLayout frame;
    public final FrameLayout container;
    public final LottieAnimationView animation;

    public FrameBinding(FrameLayout rootFrame, LottieAnimationView animation, int layoutType) {
        this.layoutType = layoutType;
        this.rootFrame = rootFrame;
        this.frame = rootFrame;
        this.container = rootFrame;
        this.animation = animation;
    }

    /**
     * The view must be a FrameLayout, or the cast in the success branch throws ClassCastException.
     * bind always sets layoutType to 2.
     */
    public static FrameBinding bind(View view) {
        LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131296339);
        String errMsg;
        if (animation == null) {
            errMsg = StringDecoder.decode("nrfiwcu50HHkz8jbnsXYvYPj08zpgeu6wtduq4+jcQ==")
                    .concat(view.getResources().getResourceName(2131296339));
        } else {
            return new FrameBinding((FrameLayout) view, animation, 2);
        }
        // Reached only when the animation lookup returned null. errMsg then holds a fixed decoded
        // prefix followed by the full resource name of the missing id.
        throw new NullPointerException(errMsg);
    }

    @Override
    public final View getRoot() {
        // Every layoutType value, including the 2 that bind sets, falls to the default branch and
        // returns rootFrame.
        switch (this.layoutType) {
            default:
                return this.rootFrame;
        }
    }
}
