/*
 * A view model whose start sets busy and runs a 0-to-100 integer animator; the listeners added at
 * construction react to its updates and its end.
 */
package app.solrimex

import android.animation.ValueAnimator
import androidx.lifecycle.ViewModel
import app.launch.AnimatedValueListener
import app.launch.AnimatorEndListener
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's busy state: [animator] drives [progress] while [busy]; its end clears [busy]. */
class SolriMexViewModel : ViewModel() {
    val progress: MutableStateFlow<Int> = MutableStateFlow(0)
    val busy: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val animator: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        addUpdateListener(AnimatedValueListener(this@SolriMexViewModel, 2))
        addListener(AnimatorEndListener(this@SolriMexViewModel, 2))
    }

    fun start() {
        busy.value = true
        animator.start()
    }

    override fun onCleared() {
        // Listeners are removed before cancel, since cancel would otherwise call their end
        // callbacks on a cleared view model.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
    }
}
