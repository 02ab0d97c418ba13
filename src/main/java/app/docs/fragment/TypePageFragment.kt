package app.docs.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.documents.LoadState
import app.list.FileListAdapter
import app.mime.DocumentItem
import app.support.Analytics
import app.util.CoroutineUtils
import com.rennelio.all.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * One type tab of the library: the scanned documents of [FilterOptions.fileType], kept up to date
 * with the repository; a tap opens the document in the app's viewer, or in selection mode ticks it.
 */
class TypePageFragment : BaseSelectFragment() {

    private val content = MutableStateFlow<List<DocumentItem>>(emptyList())

    override fun getTabTitle(): String = getString(titleOf(attr.fileType))

    override fun getContentFlow(): MutableStateFlow<List<DocumentItem>> = content

    override fun reset() = setItemsSelected(false)

    override fun refresh() {
        content.value = getItems(attr.fileType).toList()
    }

    override fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = FileListAdapter(true) { position, item ->
            if (adapter.selectionMode) ItemToggleListener(this, 0).toggleItem(position)
            else startActivity(Analytics.appComponent().createOpenIntent(item, item.name))
        }
        binding.recyclerView.adapter = adapter
    }

    /** The list follows the repository's documents of the page's type and the selection mode. */
    override fun startObservers() {
        val scope = viewLifecycleOwner.lifecycleScope
        CoroutineUtils.launch(scope, null, FileTypeLambda(this, null), 3)
        CoroutineUtils.launch(scope, null, ContentLambda(this, null), 3)
        scope.launch {
            Analytics.appComponent().loadState.collect { state ->
                setLoading(adapter.itemCount == 0 && state == LoadState.LOADING)
            }
        }
    }

    companion object {
        private val titles = mapOf(
            1 to R.string.home_tile_pdf,
            2 to R.string.home_tile_word,
            3 to R.string.home_tile_excel,
            4 to R.string.home_tile_ppt,
            5 to R.string.home_tile_txt,
            6 to R.string.home_tile_image,
        )

        /** The tab title of the documents of [type]. */
        fun titleOf(type: Int): Int = titles[type] ?: R.string.home_tile_all

        fun newInstance(type: Int) = TypePageFragment().apply {
            arguments = FilterOptions(false, false, false, false, type, 0).toBundle()
        }
    }
}
