/*
 * Keeps a popup's progress animation in a ViewModel, so it lives across configuration changes and
 * is torn down when cleared.
 */
package app.popup

import android.animation.ValueAnimator
import androidx.lifecycle.ViewModel
import app.launch.AnimatedValueListener
import app.launch.AnimatorEndListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** A popup's progress bar: [animator] drives [progress]; its end emits on [events]. */
class PopupProgressHost : ViewModel() {
    val progress: MutableStateFlow<Int> = MutableStateFlow(0)
    val events = MutableSharedFlow<Any>()

    val animator: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        addUpdateListener(AnimatedValueListener(this@PopupProgressHost, 1))
        addListener(AnimatorEndListener(this@PopupProgressHost, 1))
    }

    override fun onCleared() {
        // Listeners go before cancel: cancelling a ValueAnimator calls its end listeners, which
        // would otherwise fire after the ViewModel is cleared.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
    }
}
