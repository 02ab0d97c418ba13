package app.docs.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.documents.LoadState
import app.list.FileListAdapter
import app.mime.DocumentItem
import app.support.Analytics
import com.rennelio.all.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * One type tab of the library: the scanned documents of [FilterOptions.fileType], kept up to date
 * with the repository; a tap opens the document in the app's viewer.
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
        adapter = FileListAdapter(true) { _, item ->
            if (canSelect(item)) item.checked = !item.checked
            else startActivity(Analytics.appComponent().createOpenIntent(item, item.name))
        }
        binding.recyclerView.adapter = adapter
    }

    override fun startObservers() {
        val repository = Analytics.appComponent()
        viewLifecycleOwner.lifecycleScope.launch {
            repository.observeFiles(attr.fileType).combine(repository.loadState) { list, state ->
                setLoading(list.isEmpty() && state == LoadState.LOADING)
                list
            }.collect { content.value = it }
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
