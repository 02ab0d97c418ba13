package app.language.ui

import androidx.lifecycle.ViewModel
import app.mime.DocumentItem
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds the document to open after the language step and the flow of the languages offered.
 */
class SelectionViewModel : ViewModel() {
    @JvmField val events: MutableSharedFlow<List<Locale>> = MutableSharedFlow(1)
    var document: DocumentItem? = null
}
