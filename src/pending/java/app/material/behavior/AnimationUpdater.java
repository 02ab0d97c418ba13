/*
 * Animator listener that dispatches on mode. Mode 0 links an app bar behavior to a
 * CoordinatorLayout, reading the animated int and the behavior's current target offset. Every
 * other mode forwards the animated fraction, together with content and anchor, to an
 * AnimationHelper owner.
 */
package app.material.behavior;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.animation.AnimationHelper;

import com.google.android.material.appbar.AppBarLayout;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Object owner;
    public final View content;
    public final View anchor;
    public final int mode;

    /**
     * The parameter order differs from the field order: mode comes first and owner last.
     */
    public AnimationUpdater(int mode, View content, View anchor, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.content = content;
        this.anchor = anchor;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float currentValue;
        int mode = this.mode;
        View anchor = this.anchor;
        View content = this.content;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                // Mode 0 requires owner to be an AppBarLayout.BaseBehavior and content a
                // CoordinatorLayout. The animated value must be an Integer, so the animator must
                // produce int values.
                OffsetBehavior offsetBehavior = (AppBarLayout.BaseBehavior) owner;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) content;
                com.mbridge.msdk.activity.a_2.t(anchor);
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                offsetBehavior.getClass();
                boolean matches = false;
                // offset stays 0 until the behavior's g has run once and created its
                // ViewOffsetHelper.
                int offset = 0;
                ViewOffsetHelper viewOffsetHelper = offsetBehavior.viewHelper;
                if (viewOffsetHelper != null) {
                    offset = viewOffsetHelper.targetOffset;
                }
                int total = 0 + offset;
                if (total < Integer.MIN_VALUE || total > Integer.MAX_VALUE || total == (com.bumptech.glide.e_2.d(intValue, Integer.MIN_VALUE, Integer.MAX_VALUE))) {
                    matches = true;
                }
                if (!matches) {
                    throw null;
                }
                k0.a1_2.o(l0.f_2.f.a(), coordinatorLayout);
                k0.a1_2.j(0, coordinatorLayout);
                k0.a1_2.o(l0.f_2.g.a(), coordinatorLayout);
                k0.a1_2.j(0, coordinatorLayout);
                throw null;
            default:
                AnimationHelper animationHelper = (AnimationHelper) owner;
                // The fraction is used instead of the animated value, so this branch works
                // whatever value type the animator produces.
                currentValue = valueAnimator.getAnimatedFraction();
                animationHelper.update(content, currentValue, anchor);
                return;
        }
    }
}
