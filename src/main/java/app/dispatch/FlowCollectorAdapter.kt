/*
 * Routes each value by kind. Kind 0 unwraps a store state and either passes the data downstream or
 * throws, and kind 3 builds a page preview adapter from a document. Kinds 1, 2 and 4 hand a loaded
 * list to onListLoaded, which switches on the same kind to pick a component, a language screen or
 * a viewer fragment. Kind 5 calls a one-argument function, and any other kind stores the value in
 * an AtomicReference. The target's runtime type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.dispatch

import app.binding.LanguageBinding
import app.binding.PdfSeparatePreviewBinding
import app.documents.AppComponent
import app.mime.DocumentItem
import app.picker.EmptyCheckFilterListener
import app.picker.ViewerFragment
import app.settings.AppSetActionHandler
import app.thumbnail.PreviewAdapter
import com.rennelio.all.ui.app.language.AppLanguageAct
import com.rennelio.all.ui.func.pdf.split.PDFSeparatePreviewAct
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector whose handling of each value is chosen by [kind]: unwrapping
 * store states for a downstream collector, or pushing loaded data into
 * screens and adapters.
 */
class FlowCollectorAdapter(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val downstream = target as FlowCollector<Any?>
                // The value must be a StoreState. Error and closed states rethrow their stored
                // error, which ends collection, so only a DataValue reaches the downstream
                // collector, and UnsetState is rejected as impossible.
                when (val state = value as StoreState) {
                    is ErrorState -> throw state.error
                    is ClosedState -> throw state.error
                    is DataValue -> downstream.emit(state.value)
                    is UnsetState -> throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                }
            }
            // A null list is passed through as null; onListLoaded decides what null means for each
            // kind.
            1 -> onListLoaded(value as List<Any?>?)
            2 -> onListLoaded(value as List<Any?>?)
            3 -> {
                val document = value as DocumentItem?
                if (document != null) {
                    val act = target as PDFSeparatePreviewAct
                    // Each non-null document replaces the previous adapter, and taps on a page are
                    // routed to the activity's togglePage.
                    act.previewAdapter = PreviewAdapter(document, document.pageList).also {
                        it.onClick = act::togglePage
                    }
                    val binding = act.binding as PdfSeparatePreviewBinding
                    binding.pages.adapter = act.previewAdapter
                }
            }
            // Kind 4 has no branch of its own in onListLoaded, so it falls into that method's
            // viewer fragment branch.
            4 -> onListLoaded(value as List<Any?>?)
            5 -> (target as (Any?) -> Unit).invoke(value)
            else -> (target as java.util.concurrent.atomic.AtomicReference<Any?>).set(value)
        }
    }

    /**
     * Must only be called with the kind values used above (1, 2 or 4), since it casts the target
     * by the same kind.
     */
    fun onListLoaded(list: List<Any?>?) {
        when (kind) {
            1 -> (target as AppComponent).updateItems(list)
            2 -> {
                val act = target as AppLanguageAct
                (act.binding as LanguageBinding).languageList.setData(list)
            }
            else -> {
                val fragment = target as ViewerFragment
                val viewModel = ViewerFragment.viewModelOf(fragment)
                // The view model's list is refilled in place rather than replaced, so anything
                // holding that list object sees the new items.
                if (list != null) {
                    val existingList = viewModel.items
                    existingList.clear()
                    existingList.addAll(list)
                }
                val adapter = fragment.adapter
                if (adapter != null && list != null) {
                    val data = adapter.sourceList
                    // The first load copies the incoming list into a new ArrayList; later loads
                    // clear and refill the existing one, so with a source list of [a, b] and an
                    // incoming [c], the result is [c].
                    if (data == null) {
                        adapter.sourceList = ArrayList(list)
                    } else {
                        data.clear()
                        adapter.sourceList?.addAll(list)
                    }
                }
                // Re-applies the current query to the refreshed list
                val currentAdapter = fragment.adapter
                // The filter runs even when the list was null, so the current query is reapplied
                // to whatever the adapter already holds.
                if (currentAdapter != null) {
                    currentAdapter.filter.filter(fragment.query, EmptyCheckFilterListener(fragment))
                }
            }
        }
    }
}
