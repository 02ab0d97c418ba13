package app.docs.fragment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.rennelio.all.R
import app.support.Analytics as AllRenneLio
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.list.FileListAdapter
import banner.BannerConfig
import base.DialogContent
import app.dialogs.ConfirmDialog
import app.binding.ListEmptyBinding
import app.main.actions.MainViewModel
import app.router.ScreenRouter as ActionManager
import app.mime.DocumentItem
import progress.ProgressDialog
import app.strings.StringDecoder
import app.files.util.AppHelpers
import util.dpToPx
import app.util.CoroutineUtils
import view.BannerView
import widget.AdBanner

abstract class BaseSelectFragment : DialogContent<ListEmptyBinding>() {
    lateinit var adapter: FileListAdapter
    var progressDialog: ProgressDialog? = null
    var loadJob: Job? = null
    @get:JvmName("mainViewModel") private val viewModel by activityViewModels<MainViewModel>()
    val attr = FilterOptions()

    /** The page's options, under the name the list collectors use. */
    val filterOptions: FilterOptions get() = attr

    /** The library tab of this page; its position is the document type the page lists. */
    @JvmField
    val tab = PageTab(0)

    abstract fun getTabTitle(): String

    abstract fun getContentFlow(): MutableStateFlow<List<DocumentItem>>

    abstract fun reset()

    abstract fun refresh()

    abstract fun setLoading(isLoading: Boolean)

    override fun restoreArguments() {
        binding.header.visibility = View.VISIBLE
        arguments?.let {
            attr.showRemoveBookmark =
                it.getBoolean(StringDecoder.decode(""), attr.showRemoveBookmark)
            attr.showRemoveRecent =
                it.getBoolean(StringDecoder.decode(""), attr.showRemoveRecent)
            attr.isFilterData = it.getBoolean(StringDecoder.decode(""), attr.isFilterData)
            attr.isCustomSort = it.getBoolean(StringDecoder.decode(""), attr.isCustomSort)
            attr.fileType = it.getInt(StringDecoder.decode(""), attr.fileType)
        }
        tab.position = attr.fileType
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ListEmptyBinding {
        val v = inflater.inflate(R.layout.list_empty, parent, false)
        return ListEmptyBinding.bind(v)
    }

    override fun initViews() {
        adapter = FileListAdapter(true) { _, item ->
            if (canSelect(item)) {
                item.checked = !item.checked
            }
        }
        binding.recyclerView.adapter = adapter
    }

    override fun setupListeners() {}

    override fun loadData() {}

    open fun canSelect(item: DocumentItem): Boolean {
        return false
    }

    open fun prepareItems(list: List<DocumentItem>): List<DocumentItem> {
        return list
    }

    override fun observeState() {
        lifecycleScope.launch {
            getContentFlow().collect { list ->
                val preparedItems = prepareItems(list)
                if (preparedItems.isNotEmpty()) {
                    setLoading(false)
                }
                adapter.setData(preparedItems)
            }
        }
        lifecycleScope.launch {
            viewModel.progressState.collect { loading ->
                loading?.let {
                    if (!loading) {
                        progressDialog?.hide()
                    }
                }
            }
        }
        lifecycleScope.launch {
            viewModel.events.collect {
                refresh()
            }
        }
    }

    fun getViewModel(): MainViewModel = viewModel

    open fun getItems(fileType: Int): ArrayList<DocumentItem> {
        // Creates the shared view model before its repository is read.
        getViewModel()
        return MainViewModel.getRepository().getFiles(fileType)
    }

    fun setItemsSelected(isSelected: Boolean) {
        getViewModel()
        MainViewModel.getRepository().getFiles(attr.fileType).forEach { item ->
            if (item.checked != isSelected) {
                item.checked = isSelected
            }
        }
        getViewModel().refreshData()
    }

    /** Ticks or unticks every document of the page's list (selection mode starts or ends). */
    fun updateSelectionMode(selected: Boolean) = setItemsSelected(selected)

    /** Moves [items] to the trash bin, off the main thread; the lists drop them once moved. */
    fun applyToItems(items: List<DocumentItem>) {
        CoroutineUtils.launch(lifecycleScope, null, LaunchCoroutine(items, this, null), 3)
    }

    fun showSelectionDialog(selectedData: List<DocumentItem>) {
        val confirmSheet = ConfirmDialog()
        val items = selectedData as ArrayList<DocumentItem>
        confirmSheet.onConfirm = { loadItems(this, items, false) }
        confirmSheet.onCancel = { loadItems(this, items, true) }
        confirmSheet.showDialog(parentFragmentManager)
    }

    companion object {
        const val DEFAULT_MODE: Int = 0

        /** Unticks every document of the fragment's list. */
        @JvmStatic
        fun clearSelection(fragment: BaseSelectFragment) = fragment.setItemsSelected(false)

        @JvmStatic
        fun loadItems(
            fragment: BaseSelectFragment,
            sourceList: List<DocumentItem>,
            isSelection: Boolean,
        ) {
            val progress = ProgressDialog()
            progress.onCancel = { fragment.reset() }
            progress.showDialog(
                fragment.parentFragmentManager,
                StringDecoder.decode(""),
            )
            fragment.progressDialog = progress
            fragment.loadJob?.cancel()
            if (isSelection) {
                fragment.lifecycleScope.launch {
                    fragment.getViewModel().insertFiles(sourceList)
                }
            } else {
                fragment.lifecycleScope.launch {
                    fragment.getViewModel().insertFiles(sourceList)
                }
            }
            fragment.loadJob = fragment.lifecycleScope.launch {
                fragment.getViewModel().syncFiles()
            }
            ActionManager.instance.execute(
                fragment.requireActivity(),
                StringDecoder.decode(""),
                { fragment.refresh() },
                null,
            )
        }

        @JvmStatic
        fun showTip(
            v: BaseSelectFragment,
            isAllowed: Boolean,
        ) {
            if (isAllowed) {
                val view = v.requireView()
                val context = AllRenneLio.getContext()
                val banner = AdBanner(context)
                banner.setClickListener { v.refresh() }
                val config = BannerConfig()
                config.padding = 110f.dpToPx().toInt()
                config.position = Gravity.BOTTOM
                config.width = -1
                config.waitTime = 3000
                config.adView = banner
                BannerView.show(view, BannerConfig(config))
            } else {
                AppHelpers.showToast(R.string.sheet_head)
            }
        }
    }
}
