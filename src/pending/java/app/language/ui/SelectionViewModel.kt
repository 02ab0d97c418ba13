package app.language.ui

import androidx.lifecycle.ViewModel
import app.mime.DocumentItem

/**
 * Holds the current item and a shared flow of item events.
 */
class SelectionViewModel : ViewModel() {
    val events: ug.t_2<DocumentItem?> = rg.w_2.a(1, 0, 6)
    var currentItem: DocumentItem? = null
}
