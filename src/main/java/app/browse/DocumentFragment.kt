package app.browse

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.DocumentListBinding
import app.dialog.ActionDialog
import app.dialogs.ConfirmDialog
import app.pdf.viewer.ViewerActionFactory
import app.trashbin.TrashBinHolder
import app.ui.callbacks.ResultAction
import app.list.FileListAdapter
import app.mime.DocumentItem
import app.support.Analytics
import base.DialogContent
import com.rennelio.all.R
import kotlinx.coroutines.launch

/**
 * The list of one document type (the screen's [DocumentViewModel.documentId]): a tap opens the
 * document in the app's viewer, its menu button opens the document's menu; with none of that
 * type, the empty state shows.
 */
class DocumentFragment : DialogContent<DocumentListBinding>() {

    val viewModel: DocumentViewModel by activityViewModels()

    lateinit var adapter: FileListAdapter

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DocumentListBinding.inflate(inflater, container)

    override fun initViews() {
        adapter = FileListAdapter(false) { _, item -> open(item) }
        adapter.onItemMenu = ::showMenu
        binding.recyclerView.adapter = adapter
        binding.emptyText.setText(R.string.empty_dashboard_all)
    }

    override fun startObservers() {
        show(viewModel.fetchDocuments() as List<DocumentItem>)
        viewLifecycleOwner.lifecycleScope.launch {
            Analytics.appComponent().observeFiles(viewModel.documentId).collect { show(it) }
        }
    }

    /** The list's state: [DocumentViewModel.getTabIndex] is the type it lists. */
    val state: DocumentViewModel get() = viewModel

    /** Unchecks every listed document. */
    fun resetSelection() {
        for (item in adapter.items) item.checked = false
        adapter.notifyDataSetChanged()
    }

    fun show(list: List<DocumentItem>) {
        adapter.submitList(list)
        binding.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    /** The document's menu; its delete row asks first, then moves the file to the trash bin. */
    fun showMenu(item: DocumentItem) {
        ActionDialog(item, false, true, false, viewModel.title, ViewerActionFactory.forDocuments) {
            val confirm = ConfirmDialog()
            confirm.onConfirm = { TrashBinHolder.moveToTrash(ResultAction(7, this, listOf(item)), listOf(item)) }
            confirm.showDialog(parentFragmentManager)
        }.show(parentFragmentManager)
    }

    fun open(item: DocumentItem) {
        startActivity(Analytics.appComponent().createOpenIntent(item, item.name))
    }
}
