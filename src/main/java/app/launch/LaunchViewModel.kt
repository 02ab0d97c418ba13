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
    @JvmField val progress: MutableStateFlow<Int> = MutableStateFlow(0)
    @JvmField var label: String = StringDecoder.decode("")
    @JvmField var query: String = ""
    @JvmField var filter: String = ""
    @JvmField var sourceTag: String = StringDecoder.decode("")
    @JvmField val events = MutableSharedFlow<Any>()
    var entryValue: String = ""
    var entryType: String = ""
    var source: String = SOURCE_LAUNCHER
    var sdkState: String = ""

    @JvmField val animator: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = AppConfig.instance.settings.timing.duration
        addUpdateListener(AnimatedValueListener(this@LaunchViewModel, 0))
        addListener(AnimatorEndListener(this@LaunchViewModel, 0))
    }

    override fun onCleared() {
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
    }

    companion object {
        const val EXTRA_REQUEST_CODE = "request_code"
        const val EXTRA_ENTRY_NAME = "entry_name"
        const val SOURCE_FILE = "file"
        const val SOURCE_WIDGET = "widget"
        const val SOURCE_NOTIFICATION = "notification"
        const val SOURCE_LAUNCHER = "launcher"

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
