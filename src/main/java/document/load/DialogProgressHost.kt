/*
 * Holds the state of a document-loading screen. This includes an integer uiState, a progress flow,
 * an event flow exposed as contentLoadComplete, and a 0 to 100 ValueAnimator whose update and end
 * listeners receive this host. loadDocument reads a document list, a password and a PdfMode from
 * the intent, loads on Dispatchers.Default and opens the result with the password. It saves any
 * opened item to history and destroys the loader's page and document. onCleared detaches the
 * animator and cancels it.
 */
package document.load

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mime.DocumentItem
import app.pdf.PdfDocumentView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import com.rennelio.all.ui.load.NormalLoadAct
import mode.PdfMode
import app.config.AppConfig.INSTANCE as AppConfig
import app.strings.StringDecoder
import app.launch.AnimatedValueListener
import app.launch.AnimatorEndListener

class DialogProgressHost : ViewModel() {

    val uiState = MutableStateFlow(0)
    val animator: android.animation.ValueAnimator
    var document: DocumentItem? = null
    var retryCount = 3
        set(value) { field = value }
    var password = StringDecoder.decode("")
    var title = ""
    val events = MutableSharedFlow<Any>()
    val progress = MutableStateFlow(0)
    var mode = NormalLoadAct.DEFAULT_MODE
    var path = ""
    var message = ""

    val state: StateFlow<Int> get() = uiState
    val animation: android.animation.ValueAnimator get() = animator
    val item: DocumentItem? get() = document
    val contentLoadComplete: SharedFlow<Any> get() = events

    init {
        val animator = android.animation.ValueAnimator.ofInt(0, 100)
        // The animation length comes from AppConfig at construction; later config changes do not
        // affect it.
        animator.duration = AppConfig.settings.ui.progress.duration
        animator.addUpdateListener(AnimatedValueListener(this, 3))
        animator.addListener(AnimatorEndListener(this, 3))
        this.animator = animator
    }

    override fun onCleared() {
        // Listeners are removed before cancel, because cancel notifies the cancel and end
        // callbacks, which would otherwise reach this cleared host.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.cancel()
    }

    suspend fun loadDocument(
        intent: android.content.Intent
    ): DocumentItem? {
        // as? yields null for a missing or differently typed extra, and that null is passed on to
        // view.load.
        val documents = intent.getSerializableExtra(StringDecoder.decode("")) as? List<DocumentItem>
        val password = intent.getStringExtra(StringDecoder.decode(""))
        // A missing mode falls back to PdfMode.DEFAULT, but a value of another type throws
        // ClassCastException.
        val pdfMode = (intent.getSerializableExtra(StringDecoder.decode(""))
            ?: PdfMode.DEFAULT) as PdfMode

        val view = PdfDocumentView()
        val document = withContext(Dispatchers.Default) {
            view.load(documents, pdfMode)
        }

        val loaded = document.openDocument(password)
        if (loaded != null) {
            // Launched without waiting, so the item is returned before history is written.
            viewModelScope.launch { saveToHistory(loaded) }
        }
        // Destroyed whether or not opening succeeded; ?. skips either one when null.
        document.page?.destroy()
        document.document?.destroy()
        return loaded
    }

    companion object {
        @JvmField
        var intentKey = ""

        const val STATE_DONE = 3

        init {
            // Decoded once when the companion initialises; DocumentImporter reads the Uri extra
            // under this key.
            intentKey = StringDecoder.decode("")
        }
    }
}
