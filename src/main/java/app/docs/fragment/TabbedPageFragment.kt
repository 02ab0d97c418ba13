package app.docs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.TabbedPageBinding
import app.main.actions.MainViewModel
import app.mime.MimeTypes
import app.permission.PermissionRequester
import app.support.Analytics
import app.util.CoroutineUtils
import base.DialogContent
import com.google.android.material.tabs.TabLayoutMediator
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.rennelio.all.ui.main.MainBottomTab
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The library: a tab per document type (PDF, Word, Excel, PowerPoint, text, images), each with
 * its list of documents; the tab strip takes the colour of the selected type. The toolbar selects
 * documents (then selects all / cancels), opens the sort chooser, and scans a document.
 */
class TabbedPageFragment : DialogContent<TabbedPageBinding>() {

    var pagesAdapter: BrowsePagerAdapter? = null

    @get:JvmName("mainViewModel") private val viewModel by activityViewModels<MainViewModel>()

    /** Whether the pages are in selection mode; the toolbar's select and cancel actions set it. */
    val selectMode = MutableStateFlow(false)

    /** Ends the selection on back while one is running. */
    var backCallback: SelectionBackCallback? = null

    /** Runs once storage access is granted (see [RefreshAction]). */
    var pendingAction: () -> Unit = RefreshAction(this, 0)

    val permissionLauncher = PermissionRequester()

    lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    /** The main screen's bottom tab that shows the library. */
    val tabIndex: Int get() = MainBottomTab.LIBRARY.tabId

    fun getViewModel(): MainViewModel = viewModel

    /** The selection-mode state, as the toolbar and the tab strip observe it. */
    fun getPresenter(): MutableStateFlow<Boolean> = selectMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher.register(this, ResultLambda(this, 0))
        intentSenderLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            MainViewModel.getRepository().sync(requireContext())
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TabbedPageBinding.inflate(inflater, container)

    override fun initViews() {
        val adapter = object : BrowsePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
            override fun createFragment(position: Int): Fragment =
                TypePageFragment.newInstance(MimeTypes.levels[position])
        }
        pagesAdapter = adapter
        binding.viewPager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(TypePageFragment.titleOf(MimeTypes.levels[position]))
        }.attach()
        val colors = TabColorCallback(this, 0)
        binding.tabLayout.addOnTabSelectedListener(colors)
        binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)?.let { colors.onTabSelected(it) }
        val back = SelectionBackCallback(this)
        backCallback = back
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, back)
    }

    override fun setupListeners() {
        binding.toolbar.selectIcon.setOnClickListener(ActionClickListener(this, 0))
        binding.toolbar.sortIcon.setOnClickListener(ActionClickListener(this, 1))
        binding.toolbar.cancelIcon.setOnClickListener(ActionClickListener(this, 2))
        binding.toolbar.moreIcon.setOnClickListener(ActionClickListener(this, 3))
    }

    override fun startObservers() {
        CoroutineUtils.launch(viewLifecycleOwner.lifecycleScope, null, FlowAwaitCoroutine(this, null), 3)
    }

    /** While selecting, the select button ticks or unticks every document of the shown page. */
    fun onSelectClicked() {
        if (!selectMode.value) {
            binding.toolbar.selectIcon.isSelected = false
            return
        }
        val page = pagesAdapter?.fragmentAt(binding.viewPager.currentItem) ?: return
        val all = !binding.toolbar.selectIcon.isSelected
        page.setItemsSelected(all)
        binding.toolbar.selectIcon.isSelected = all
    }

    /** The sort chooser opens on the lists' current order. */
    fun onSortClicked() {
        Analytics.getInstance().sortType = MainViewModel.getRepository().sortMode
    }

    /** Leaves selection mode before the scan, which adds a document to the lists. */
    fun onScanClicked() {
        selectMode.value = false
    }

    /** Storage access was granted: the documents are scanned again. */
    fun onRefresh() {
        getViewModel().reload()
    }

    /** Starts the document scanner; its screen comes back through [intentSenderLauncher]. */
    fun configureScanner() {
        val builder = GmsDocumentScannerOptions.Builder()
        builder.setGalleryImportAllowed(true)
        builder.setPageLimit(100)
        builder.setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_PDF)
        val onIntentSender = ResultLambda(this, 1)
        GmsDocumentScanning.getClient(builder.build()).getStartScanIntent(requireActivity())
            .addOnSuccessListener { onIntentSender(it) }
    }

    /** Back while selecting ends the selection. */
    class SelectionBackCallback(private val fragment: TabbedPageFragment) : OnBackPressedCallback(false) {
        fun setActive(active: Boolean) {
            isEnabled = active
        }

        override fun handleOnBackPressed() {
            fragment.selectMode.value = false
        }
    }

    companion object {
        @JvmStatic
        fun bindingOf(fragment: TabbedPageFragment): TabbedPageBinding = fragment.binding
    }
}
