package app.viewer2

import androidx.lifecycle.ViewModel
import app.mime.DocumentItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The document viewer's state: the open document and whether its controls show. */
class DocumentViewModel : ViewModel() {
    val document = MutableStateFlow<DocumentItem?>(null)
    val documentState: StateFlow<DocumentItem?> get() = document

    val controlsVisible = MutableStateFlow(true)
    val panelVisible: MutableStateFlow<Boolean> get() = controlsVisible

    var source: String = ""

    /** The ad request's extra parameters: where the document came from. */
    fun getAdOptions(): LinkedHashMap<String, Any> = linkedMapOf("source" to source)
}
