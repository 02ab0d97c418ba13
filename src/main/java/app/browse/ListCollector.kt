package app.browse

import app.binding.ListBinding2
import app.files.util.AppHelpers
import app.list.ListItem
import app.mime.DocumentItem
import com.rennelio.all.R
import kotlinx.coroutines.flow.FlowCollector

internal class ListCollector<T>(
    val fragment: DocumentFragment,
    val kind: Int,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                val files = value as List<DocumentItem>
                val loading = files.isEmpty()
                fragment.adapter.setItems(files)
                AppHelpers.setVisible((fragment.binding as ListBinding2).stateLayout.emptyLayout.emptyContent, loading)
                val fileManagerBar = (fragment.binding as ListBinding2).topBar
                val tb = fileManagerBar.searchButton
                val visible = !loading
                AppHelpers.setVisible(tb, visible)
                AppHelpers.setVisible(fileManagerBar.leadingAction, visible)
                AppHelpers.setVisible(fileManagerBar.trailingAction, visible)
                if (loading) {
                    fragment.viewModel.selecting.value = false
                }
                AppHelpers.hide((fragment.binding as ListBinding2).stateLayout.progressView)
            }

            else -> {
                val isSelecting = value as Boolean
                if (fragment.adapter.selectionMode && !isSelecting) {
                    fragment.setAllSelected(false)
                }
                fragment.adapter.selectionMode = isSelecting
                fragment.adapter.notifyItemRangeChanged(0, fragment.adapter.itemCount, listOf(ListItem(false)))
                val isEmpty = fragment.adapter.items.isEmpty()
                val fileManagerBar = (fragment.binding as ListBinding2).topBar
                val searchButton = fileManagerBar.searchButton
                val iconRes =
                    if (isSelecting) R.drawable.ic_clear_search_36dp
                    else R.drawable.ic_search_36dp
                searchButton.setImageResource(iconRes)
                AppHelpers.setVisible(fileManagerBar.leadingAction, !isSelecting && !isEmpty)
                AppHelpers.setVisible(fileManagerBar.trailingAction, !isSelecting && !isEmpty)
                AppHelpers.setVisible(fileManagerBar.headerView, !isSelecting)
                AppHelpers.setVisible((fragment.binding as ListBinding2).selectionBar.actionRow, isSelecting)
            }
        }
    }
}
