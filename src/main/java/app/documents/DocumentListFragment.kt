/*
 * Binds one document page to a repository flow chosen by the mode argument. Each list the flow
 * emits replaces the adapter's rows and shows the empty text only when the list is empty. The show
 * method needs the adapter that initViews creates, so initViews has to run before startObservers
 * delivers anything. Tapping a row builds an open intent for its document through the repository.
 */
package app.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.DocumentListBinding
import app.list.FileListAdapter
import app.mime.DocumentItem
import app.support.Analytics
import base.DialogContent
import com.rennelio.all.R
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A page of documents: the library (every document found), the recently opened ones or the
 * starred ones. A tap opens the document in the app's viewer; with none, the empty state shows.
 */
class DocumentListFragment : DialogContent<DocumentListBinding>() {

    /**
     * Missing arguments or a missing key fall back to the library mode. An unknown number also
     * lands in the else branches below, so it behaves as the library too.
     */
    val mode: Int get() = arguments?.getInt(ARG_MODE, MODE_LIBRARY) ?: MODE_LIBRARY

    lateinit var adapter: FileListAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DocumentListBinding.inflate(inflater, container)

    override fun initViews() {
        adapter = FileListAdapter(false) { _, item -> open(item) }
        binding.recyclerView.adapter = adapter
        binding.emptyText.setText(
            when (mode) {
                MODE_RECENT -> R.string.empty_recent
                MODE_FAVORITES -> R.string.empty_favorites
                else -> R.string.empty_dashboard_all
            }
        )
    }

    override fun startObservers() {
        val repository = Analytics.getDocumentRepository()
        // The library page observes observeFiles(0), while the recent and starred pages use the
        // repository's own flows.
        val source: StateFlow<List<DocumentItem>> = when (mode) {
            MODE_RECENT -> repository.recentFiles
            MODE_FAVORITES -> repository.favoriteFiles
            else -> repository.observeFiles(0)
        }
        // The view lifecycle scope ends collection when the view is destroyed, so show is never
        // called on a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            source.collect { show(it) }
        }
    }

    fun show(list: List<DocumentItem>) {
        adapter.submitList(list)
        binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    fun open(item: DocumentItem) {
        startActivity(Analytics.getDocumentRepository().createOpenIntent(item, item.name))
    }

    companion object {
        const val ARG_MODE = "mode"
        const val MODE_LIBRARY = 0
        const val MODE_RECENT = 1
        const val MODE_FAVORITES = 2

        /**
         * Keeping the mode in the arguments lets it survive the system recreating the fragment.
         */
        fun newInstance(mode: Int) = DocumentListFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MODE, mode) }
        }
    }
}
