package app.docs.fragment

import app.core.IntentHelper

import app.core.TagValue
import app.binding.TabbedPageBinding as FragmentTabbedPageBinding
import app.util.CoroutineUtils as ListUtils
import app.main.actions.MainViewModel
import app.mime.DocumentItem
import app.permission.StoragePermissions as PermissionUtils
import app.files.util.AppHelpers as Toasts

class ProgressCollector(val fragment: TabbedPageFragment, val variant: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (variant) {
            0, 1 -> handlePageChange((value as Number).toInt())
            2 -> {
                val selecting = value as Boolean
                (fragment.getBinding() as FragmentTabbedPageBinding).toolbar.selectIcon.setImageResource(if (selecting) 2131231847 else 2131231801)
                (fragment.getBinding() as FragmentTabbedPageBinding).toolbar.searchIcon.visibility = if (selecting) 8 else 0
                (fragment.getBinding() as FragmentTabbedPageBinding).toolbar.sortIcon.visibility = if (selecting) 8 else 0
                (fragment.getBinding() as FragmentTabbedPageBinding).toolbar.moreIcon.visibility = if (selecting) 8 else 0
                (fragment.getBinding() as FragmentTabbedPageBinding).toolbar.cancelIcon.visibility = if (selecting) 0 else 8
                (fragment.getBinding() as FragmentTabbedPageBinding).tabLayout.visibility = if (selecting) 8 else 0
                (fragment.getBinding() as FragmentTabbedPageBinding).viewPager.isUserInputEnabled = !selecting
                fragment.backCallback?.setActive(selecting)
                fragment.getViewModel().selectionMode.setValue(selecting)
            }
            else -> {
                val pair = value as TagValue
                if ("f" + (fragment.getBinding() as FragmentTabbedPageBinding).viewPager.currentItem == pair.tag) {
                    (fragment.getBinding() as FragmentTabbedPageBinding).toolbar.selectIcon.isSelected = pair.value as Boolean
                }
            }
        }
    }

    fun handlePageChange(p1: Int) {
        var message = 2131887027
        when (variant) {
            0 -> {
                if (fragment.tabIndex == p1) {
                    val page = fragment.pagesAdapter?.fragmentAt((fragment.getBinding() as FragmentTabbedPageBinding).viewPager.currentItem)
                    if (page != null) {
                        if (page.adapter.selectedItems.isNotEmpty()) {
                            if (PermissionUtils.canModifyFiles(page.requireActivity())) {
                                page.applyToItems(page.adapter.selectedItems)
                                return
                            }
                            message = 2131887022
                        }
                        Toasts.show(message)
                    }
                }
            }
            else -> {
                if (fragment.tabIndex == p1) {
                    val page = fragment.pagesAdapter?.fragmentAt((fragment.getBinding() as FragmentTabbedPageBinding).viewPager.currentItem)
                    if (page != null) {
                        if (page.adapter.selectedItems.isEmpty()) {
                            Toasts.show(2131887027)
                        } else {
                            page.getViewModel()
                            val items = page.adapter.selectedItems
                            val mimeType = (ListUtils.firstOf(items) as DocumentItem).mimeType
                            IntentHelper.start(MainViewModel.getInstance().buildTypedShareRequest(mimeType, items), page.activity, false)
                        }
                    }
                }
            }
        }
    }
}

/** The pager tag ("f" + page) a select-all state belongs to. */
private val TagValue.tag: Any? get() = first

/** The select-all state for [tag]'s page. */
private val TagValue.value: Any? get() = second

private fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.setValue(state: T) {
    value = state
}
