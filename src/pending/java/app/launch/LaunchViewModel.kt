package app.launch

import android.animation.ValueAnimator
import androidx.lifecycle.ViewModel
import app.config.AppConfig
import app.mime.DocumentItem
import app.storage.LongPref
import app.strings.StringDecoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class LaunchViewModel : ViewModel() {

    var document: DocumentItem? = null
    val progress: MutableStateFlow<Int> = MutableStateFlow(0)
    var label: String = StringDecoder.decode("")
    var query: String = ""
    var filter: String = ""
    var sourceTag: String = StringDecoder.decode("")
    val events = MutableSharedFlow<Any>()

    val animator: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = AppConfig.instance.settings.timing.duration
        addUpdateListener(AnimatedValueListener(this@LaunchViewModel, 0))
        addListener(AnimatorStateListener(this@LaunchViewModel, 0))
    }

    override fun onCleared() {
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
    }

    companion object {

        @JvmField
        var EXTRA_POP_TYPE: String = "extra_pop_type"

        @JvmField
        var METHOD: String = "method"

        @JvmField
        var WIDGET: String = "widget"

        @JvmField
        var WIDGET_ID: String = "widget_id"

        @JvmField
        var POP: String = "pop"

        @JvmField
        var OPEN: String = "open"

        init {
            EXTRA_POP_TYPE = StringDecoder.decode("")
            METHOD = StringDecoder.decode("")
            WIDGET = StringDecoder.decode("")
            WIDGET_ID = StringDecoder.decode("")
            POP = StringDecoder.decode("")
            OPEN = StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
            StringDecoder.decode("")
        }

        @JvmStatic
        fun isPopEnabled(): Boolean {
            val pop by LongPref(StringDecoder.decode(""), true)
            return pop && AppConfig.instance.settings.popupEnabled
        }
    }
}
