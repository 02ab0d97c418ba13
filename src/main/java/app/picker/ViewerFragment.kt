package app.picker

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.CoroutineUtils
import app.binding.SearchBinding
import app.dialog.LoadingDialog
import app.list.FileListAdapter
import app.mime.DocumentItem
import app.support.Analytics
import base.DialogContent

/**
 * The search page over the home page: [FetchJob] keeps the phone's documents as the results' source,
 * typing filters them by name, the search key or button hides the keyboard, a tap on a result opens
 * it; with no match the empty text shows.
 */
class ViewerFragment : DialogContent<SearchBinding>() {

    @JvmField
    var query: String = ""
    @JvmField
    var progressDialog: LoadingDialog? = null
    lateinit var adapter: FileListAdapter
    val viewModel: SearchViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SearchBinding.inflate(inflater, container)

    override fun initViews() {
        adapter = FileListAdapter(false) { _, item ->
            startActivity(Analytics.appComponent().createOpenIntent(item, viewModel.hint))
        }
        binding.results.adapter = adapter
        binding.searchField.setOnEditorActionListener(EditorActionListener(this))
        binding.clearButton.setOnClickListener(ClickListener(this, 0))
        binding.searchButton.setOnClickListener(ClickListener(this, 1))
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                query = s?.toString().orEmpty()
                adapter.filter.filter(query, EmptyCheckFilterListener(this@ViewerFragment))
            }
        })
    }

    /** Keeps the results on the phone's documents while the page's view lives ([FetchJob]). */
    override fun startObservers() {
        CoroutineUtils.launch(viewLifecycleOwner.lifecycleScope, null, FetchJob(this, null), 3)
    }

    /** Runs the typed query; once filtered, hides the keyboard ([KeyboardHidingListener]). */
    fun submitSearch(view: View) {
        query = binding.searchField.text?.toString().orEmpty()
        adapter.filter.filter(query, KeyboardHidingListener(view, this))
    }

    fun clearSearch() {
        binding.searchField.setText("")
        binding.emptyText.visibility = View.GONE
    }

    /** The search runs over every document, so its results stand in the "all" list (index 0). */
    fun tabState(): IndexedValue<String> = IndexedValue(0, query)

    /** Shows the empty text when the query matched nothing. */
    fun onFilterResult(count: Int) {
        binding.emptyText.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmField
        val ANALYTICS: Analytics = Analytics.instance

        /** The callback a password dialog keeps for its cancel: the menu behind it stays as it was. */
        @JvmField
        val DEFAULT_CALLBACK: () -> Any? = app.pdf.viewer.ViewerActionFactory.DISMISS

        private const val ARG_HOST = "host"

        @JvmStatic
        fun newInstance(host: String) = ViewerFragment().apply {
            arguments = Bundle().apply { putString(ARG_HOST, host) }
        }

        @JvmStatic
        fun viewModelOf(fragment: ViewerFragment): SearchViewModel = fragment.viewModel

        @JvmStatic
        fun getState(fragment: ViewerFragment): SearchViewModel = fragment.viewModel

        /** Runs the page's query again, after the documents changed. */
        @JvmStatic
        fun refresh(owner: ViewerFragment) {
            owner.adapter.filter.filter(owner.query, EmptyCheckFilterListener(owner))
        }
    }
}
