package app.browse

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ListBinding2
import app.dialog.ActionDialog
import app.dialogs.ConfirmDialog
import app.docs.fragment.TypePageFragment
import app.files.util.AppHelpers
import app.list.FileListAdapter
import app.mime.DocumentItem
import app.pdf.viewer.ViewerActionFactory
import app.picker.ViewerFragment
import app.support.Analytics
import app.util.CoroutineUtils
import base.DialogContent
import com.rennelio.all.R

/**
 * The list of one document type (the screen's [DocumentViewModel.documentId]): a tap opens the
 * document in the app's viewer, a row's menu button opens the document's menu. A long press or the
 * select button starts select mode, where taps tick files and the bottom bar shares or deletes the
 * ticked ones; the sort button opens the sort chooser. With none of that type, the empty state shows.
 */
class DocumentFragment : DialogContent<ListBinding2>() {

    val viewModel: DocumentViewModel by activityViewModels()

    lateinit var adapter: FileListAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ListBinding2.inflate(inflater, container)

    override fun initViews() {
        adapter = FileListAdapter(true, ::onItemClick)
        adapter.onItemMenu = ::showMenu
        adapter.onItemLongClick = ::startSelection
        binding.recyclerView.adapter = adapter
        binding.emptyText.setText(R.string.empty_dashboard_all)
        binding.topBar.headerView.setText(TypePageFragment.titleOf(viewModel.documentId))
    }

    override fun setupListeners() {
        binding.topBar.backButton.setOnClickListener(ButtonClickListener(this, 0))
        binding.topBar.leadingAction.setOnClickListener(ButtonClickListener(this, 1))
        binding.topBar.trailingAction.setOnClickListener(ButtonClickListener(this, 2))
        binding.selectionBar.deleteButton.setOnClickListener(ButtonClickListener(this, 3))
        binding.selectionBar.shareButton.setOnClickListener(ButtonClickListener(this, 4))
        binding.topBar.searchButton.setOnClickListener { search() }
    }

    override fun startObservers() {
        val scope = viewLifecycleOwner.lifecycleScope
        CoroutineUtils.launch(scope, null, LoadDocumentJob(this, null), 3)
        CoroutineUtils.launch(scope, null, LoadPagesJob(this, null), 3)
        // The list's native ad under its rows and its banner in the frame, when the ad cache holds them.
        CoroutineUtils.launch(scope, null, ShowLayoutDialogJob(this, null), 3)
        CoroutineUtils.launch(scope, null, ShowFrameDialogJob(this, null), 3)
    }

    fun viewModel(): DocumentViewModel = viewModel

    /** The list's state: [DocumentViewModel.getTabIndex] is the type it lists. */
    val state: DocumentViewModel get() = viewModel

    /** Unchecks every listed document. */
    fun resetSelection() = setAllSelected(false)

    fun setAllSelected(checked: Boolean) {
        for (item in adapter.items) item.checked = checked
        adapter.notifyDataSetChanged()
    }

    /** Shows [list] with its empty state. */
    fun show(list: List<DocumentItem>) {
        adapter.setItems(list)
        AppHelpers.setVisible(binding.stateLayout.emptyLayout.emptyContent, list.isEmpty())
    }

    /** A tap: in select mode it ticks or unticks the file (the adapter redraws the row), otherwise it opens it. */
    fun onItemClick(position: Int, item: DocumentItem) {
        if (adapter.selectionMode) item.checked = !item.checked else open(item)
    }

    /** A long press starts select mode with the pressed file ticked. */
    fun startSelection(position: Int, item: DocumentItem) {
        if (adapter.selectionMode) return
        item.checked = true
        viewModel.selecting.value = true
    }

    /** The back button: leaves select mode, or else the screen. */
    fun close() {
        if (viewModel.selecting.value) viewModel.selecting.value = false else requireActivity().finish()
    }

    /** The search button: clears select mode while selecting, otherwise opens the search page over the list. */
    fun search() {
        if (viewModel.selecting.value) {
            viewModel.selecting.value = false
        } else {
            parentFragmentManager.beginTransaction().add(id, ViewerFragment.newInstance(viewModel.title))
                .addToBackStack(null).commit()
        }
    }

    /** The document's menu: share, open, lock or unlock run [ActionLambda]; its delete row asks, then moves the file to the trash bin. */
    fun showMenu(item: DocumentItem) {
        ActionDialog(item, false, true, false, viewModel.title, ViewerActionFactory.forDocuments) {
            deleteFiles(listOf(item))
        }.apply {
            onFirstAction = ActionLambda(this@DocumentFragment, item, this, 0)
            onSecondAction = ActionLambda(this@DocumentFragment, item, this, 1)
            onThirdAction = ActionLambda(this@DocumentFragment, item, this, 2)
        }.show(parentFragmentManager)
    }

    /** Asks first, then moves [items] to the trash bin. */
    fun deleteFiles(items: List<DocumentItem>) {
        val confirm = ConfirmDialog()
        confirm.onConfirm = SelectionLambda(this, ArrayList(items), 0)
        confirm.showDialog(parentFragmentManager)
    }

    fun open(item: DocumentItem) {
        startActivity(Analytics.appComponent().createOpenIntent(item, item.name))
    }

    companion object {
        /** The kind under which the shared callbacks (ads, toggles, item handlers) serve this list. */
        const val ID = 1

        /** The same kind, under the name the list's listeners read it by. */
        const val REQUEST_CODE = ID

        @JvmStatic
        fun binding(fragment: DocumentFragment): ListBinding2 = fragment.binding

        /**
         * Deletes [items] after the confirm: to the trash bin, or for good when [permanently] (then
         * their records go too); select mode ends.
         */
        @JvmStatic
        fun handleItems(fragment: DocumentFragment, items: ArrayList<DocumentItem>, permanently: Boolean) {
            fragment.viewModel.selecting.value = false
            val job = if (permanently) SyncItemsJob(items, fragment, null) else LaunchSubmitJob(items, fragment, null)
            CoroutineUtils.launch(fragment.lifecycleScope, null, job, 3)
        }

        /** After a change the list is told of: the phone's documents are scanned again. */
        @JvmStatic
        fun handleConfirm(fragment: DocumentFragment) {
            Analytics.appComponent().sync(fragment.requireContext())
        }
    }
}
