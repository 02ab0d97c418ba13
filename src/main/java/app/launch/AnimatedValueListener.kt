package app.launch

import android.animation.ValueAnimator
import app.fade.FadeHost
import app.popup.PopupProgressHost
import app.solrimex.SolriMexViewModel
import document.load.DialogProgressHost

internal class AnimatedValueListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as LaunchViewModel).progress.value = animation.animatedValue as Int
            1 -> (target as PopupProgressHost).progress.value = animation.animatedValue as Int
            2 -> (target as SolriMexViewModel).progress.value = animation.animatedValue as Int
            3 -> (target as DialogProgressHost).progress.value = animation.animatedValue as Int
            else -> (target as FadeHost).view.alpha = animation.animatedValue as Float
        }
    }
}
