package app.docs.fragment

import app.util.CoroutineUtils as CommonUtils
import app.binding.ListEmptyBinding as FragmentFileListBinding
import app.mime.DocumentItem
import app.list.ListItem as SelectionPayload

class ListCollector(val fragment: BaseSelectFragment, val variant: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                var list = value as List<DocumentItem>
                if (fragment.filterOptions.filterSelectable) {
                    list = list.filter { item: DocumentItem -> fragment.canSelect(item) }
                }
                val options = fragment.filterOptions
                if (options.prepareList) {
                    list = fragment.prepareItems(list)
                }
                if (options.filterSelectable) {
                    val items = fragment.getItems(options.listKey)
                    items.clear()
                    items.addAll(list)
                }
                val empty = list.isEmpty()
                (if (empty) 0 else 8).also { (fragment.getBinding() as FragmentFileListBinding).emptyLayout.emptyView.visibility = it }
                (if (empty) 8 else 0).also { (fragment.getBinding() as FragmentFileListBinding).recyclerView.visibility = it }
                fragment.adapter.submit(list)
                (fragment.getBinding() as FragmentFileListBinding).progressBar.setVisibility(8)
            }
            else -> {
                val active = value as Boolean
                val adapter = fragment.adapter
                if (adapter.selectionMode && !active) {
                    fragment.updateSelectionMode(false)
                }
                val current = fragment.adapter
                current.selectionMode = active
                current.notifyItemRangeChanged(0, current.itemCount, CommonUtils.arrayToList(arrayOf(SelectionPayload(false))))
            }
        }
    }
}
