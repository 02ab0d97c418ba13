/*
 * load builds the list from the app session and publishes options and a loading state. The lock
 * and unlock handlers set or clear the chosen item's flagged field and call load again, so the
 * list is filtered anew. openSplit sends a navigation event that the screen collects from
 * navigationEvents.
 */
package picker

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog.PasswordDialogFragment2
import app.home.SortType as KeyType
import app.mime.DocumentItem
import app.storage.PasswordCheckCoroutine
import app.storage.PdfFile
import app.support.Analytics
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The one-file picker of the PDF tools (split, lock, unlock): lists the phone's PDFs, locked ones
 * only for unlock (lock type 2) and unlocked ones only for lock (lock type 1).
 */
class PickerViewModel : ViewModel() {
    enum class OptionLoadState { Loading, ShowEmpty, ShowContent, ShowError }

    var lockType = 0
    var addMode = false
    var keyType: KeyType = KeyType.Size

    val loadingState = MutableStateFlow(OptionLoadState.Loading)
    val options = MutableStateFlow<List<DocumentItem>>(emptyList())
    val navigationEvents = MutableSharedFlow<PickerUiEvent>(extraBufferCapacity = 4)

    fun load() {
        val session = Analytics.appSession()
        // The order of the joined lists decides which copy distinctBy keeps: the first item with a
        // given path wins, so a file in both lists keeps its getFiles(1) item. The ".pdf" check
        // ignores case, so "a.PDF" is kept.
        val files = (session.getFiles(1) + session.getFiles(0).filter { it.path.endsWith(".pdf", true) })
            .distinctBy { it.path }
            .filter {
                // lockType 0, or any value other than 1 and 2, keeps every file.
                when (lockType) {
                    1 -> !it.flagged
                    2 -> it.flagged
                    else -> true
                }
            }
        options.value = files
        // This method sets only ShowEmpty or ShowContent, and it runs synchronously on the
        // caller's thread.
        loadingState.value = if (files.isEmpty()) OptionLoadState.ShowEmpty else OptionLoadState.ShowContent
    }

    /** Locks [file] with the password typed in the dialog. */
    fun onAddTextSelect(input: Any?, file: DocumentItem) {
        // Input that is not a String, including null, returns without locking.
        val password = input as? String ?: return
        viewModelScope.launch {
            PasswordCheckCoroutine(PdfFile(file.path), password) { locked ->
                if (locked) {
                    // The flag is set before load, so with lockType 1 the reload leaves this item
                    // out.
                    file.flagged = true
                    load()
                }
            }.invoke(this)
        }
    }

    /** Unlocks [docItem] when [password] opens it. */
    fun onPasswordSubmitted(file: PdfFile, password: Any?, dialog: PasswordDialogFragment2, context: Context, docItem: DocumentItem) {
        val text = password as? String ?: return
        // The same text is passed as both password arguments. The dialog is told the outcome
        // before any reload.
        file.unlockDocument(context as FragmentActivity, text, text) { ok ->
            dialog.onSubmitted(ok)
            if (ok) {
                docItem.flagged = false
                // The item's lock state is cleared before the list is rebuilt.
                docItem.password = ""
                load()
            }
        }
    }

    fun openSplit(file: DocumentItem) {
        // tryEmit never suspends. When subscribers have four unread events buffered, it drops this
        // one and returns false. With no subscriber, the event is dropped.
        navigationEvents.tryEmit(PickerUiEvent.GoToPDFSeparate(file))
    }
}
