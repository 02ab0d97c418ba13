package app.viewer2

import androidx.lifecycle.ViewModel
import app.mime.DocumentItem
import app.strings.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The document viewer's state: the open document and whether its controls show. */
class DocumentViewModel : ViewModel() {
    @JvmField val document = MutableStateFlow<DocumentItem?>(null)
    @JvmField val documentState: StateFlow<DocumentItem?> = document
    val currentDocument: StateFlow<DocumentItem?> get() = document

    @JvmField val controlsVisible = MutableStateFlow(true)
    val panelVisible: MutableStateFlow<Boolean> get() = controlsVisible

    var source: String = ""

    /** Shows [item] with its controls shown or hidden. */
    fun updateDocument(item: DocumentItem, controlsShown: Boolean) {
        document.value = item
        controlsVisible.value = controlsShown
    }

    /** The ad request's extra parameters: where the document came from. */
    fun getAdOptions(): LinkedHashMap<String, Any> = linkedMapOf(StringDecoder.decode("") to source)
}
