/*
 * Handles a tap on one file row of a list adapter. If kind is 0, the tap opens an actions dialog
 * for the file; any other kind opens the file, throttled by the adapter's click interval. In the
 * adapter's selection mode, both kinds only toggle the row's selection. The handler's target and
 * kind decide which screen owns the list: kind 0 means BaseSelectFragment, kind 1 means
 * DocumentFragment, and anything else means ViewerFragment. Each screen supplies the file lookup,
 * title, dialog callbacks and open-intent source.
 */
package app.list

import android.text.TextUtils
import android.view.View
import app.store.DeferredAction
import app.support.Analytics
import app.dialog.ActionDialog
import app.browse.ActionLambda
import app.browse.DocumentFragment
import app.analytics.Placement as EventType
import app.main.actions.MainViewModel
import app.mime.DocumentItem
import app.picker.OptionsAction
import app.picker.ViewerFragment
import app.docs.fragment.BaseSelectFragment
import app.docs.fragment.MenuActionHandler
import app.select.SelectableItemHandler
import app.docs.fragment.TrashBinAction
import app.strings.StringDecoder
import app.pdf.viewer.ViewerActionFactory
import app.core.IntentHelper

/**
 * handler must be a SelectableItemHandler, because every path through onClick casts it to that
 * type.
 */
class ItemClickListener(
    val host: FileListAdapter,
    val handler: FileItemListener,
    val holder: FileViewHolder,
    list: ArrayList<DocumentItem>?,
    val item: DocumentItem,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Used only to find item's index for the ViewerFragment paths; a null list makes those paths
     * do nothing.
     */
    val list: List<DocumentItem>? = list

    override fun onClick(view: View) {
        when (kind) {
            0 -> { // 打开操作菜单
                // In selection mode, the tap toggles selection and neither the dialog nor the open
                // path runs.
                if (host.selectionMode) {
                    val pos = holder.c()
                    (handler as SelectableItemHandler).toggleSelection(pos)
                } else {
                    val pos = holder.c()
                    // This is -1 when list is null or does not contain item, using equals from
                    // DocumentItem.
                    val fileIndex = list?.indexOf(item) ?: -1
                    val itemHandler = handler as SelectableItemHandler
                    val listener = itemHandler.target
                    when (itemHandler.kind) {
                        0 -> {
                            val fragment =
                                listener as BaseSelectFragment
                            // The file is taken from the fragment's items for the current filter
                            // category, so pos must index that filtered list.
                            val file = fragment
                                .getItems(fragment.filterOptions.category).get(pos)
                            // Destructuring is positional: component1 and component2 of
                            // filterOptions become these two flags. Reordering that class's
                            // properties would silently swap them.
                            val (
                                showRemoveBookmark,
                                showRemoveRecent
                            ) = fragment.filterOptions
                            // dialog
                            ActionDialog(
                                file,
                                showRemoveBookmark,
                                isNamable = true,
                                showRemoveRecent,
                                title = fragment.getTabTitle(),
                                regex = TrashBinAction(fragment, 0),
                                actionListener = DeferredAction(1, fragment, file)
                            ).apply {
                                // The three menu callbacks share the fragment and file and differ
                                // only by index 0, 1 or 2.
                                onFirstAction = MenuActionHandler(fragment, file, this, 0)
                                onSecondAction = MenuActionHandler(fragment, file, this, 1)
                                onThirdAction = MenuActionHandler(fragment, file, this, 2)
                            }.show(fragment.parentFragmentManager)
                        }
                        1 -> {
                            val fragment =
                                listener as DocumentFragment
                            // The DocumentFragment path indexes the view model's documents by pos,
                            // not by the list index.
                            val file = fragment.viewModel.documents.get(pos)
                            // dialog
                            ActionDialog(
                                file,
                                showRemoveBookmark = false,
                                isNamable = true,
                                false,
                                title = fragment.viewModel.title,
                                regex = ViewerActionFactory.forDocuments,
                                actionListener = DeferredAction(6, fragment, file)
                            ).apply {
                                onFirstAction = ActionLambda(fragment, file, this, 0)
                                onSecondAction = ActionLambda(fragment, file, this, 1)
                                onThirdAction = ActionLambda(fragment, file, this, 2)
                            }.show(fragment.parentFragmentManager)
                        }
                        else -> {
                            // The viewer path uses fileIndex into the viewer state's items rather
                            // than pos, and it ignores the tap when the item is not in list.
                            if (fileIndex != -1) {
                                val fragment =
                                    listener as ViewerFragment
                                val file = ViewerFragment.getState(fragment).items
                                    .get(fileIndex)
                                // dialog
                                ActionDialog(
                                    file,
                                    showRemoveBookmark = false,
                                    isNamable = true,
                                    false,
                                    title = fragment.viewModel.hint,
                                    regex = ViewerActionFactory.forSearch,
                                    actionListener = DeferredAction(7, fragment, file)
                                ).apply {
                                    onFirstAction = OptionsAction(fragment, file, this, 0)
                                    onSecondAction = OptionsAction(fragment, file, this, 1)
                                    onThirdAction = OptionsAction(fragment, file, this, 2)
                                }.show(fragment.parentFragmentManager)
                            }
                        }
                    }
                }
            }
            else -> { // 打开文档，带点击间隔限制
                if (host.selectionMode) {
                    val pos = holder.c()
                    (handler as SelectableItemHandler).toggleSelection(pos)
                } else {
                    // Throttles opens: taps that follow the last accepted one within clickInterval
                    // are dropped. For example, with an interval of 500, a tap 300 ms after the
                    // previous open is ignored.
                    val currentTime = System.currentTimeMillis()
                    val timeDiff = currentTime - host.lastClickTime
                    if (timeDiff > host.clickInterval) {
                        val pos = holder.c()
                        val fileIndex = list?.indexOf(item) ?: -1
                        val itemHandler = handler as SelectableItemHandler
                        val listener = itemHandler.target
                        when (itemHandler.kind) {
                            0 -> {
                                val fragment =
                                    listener as BaseSelectFragment
                                val file = fragment
                                    .getItems(fragment.filterOptions.category).get(pos)
                                // Files of type 1 make the fragment call reset() before the open
                                // intent starts.
                                if (file.type == 1) {
                                    fragment.reset()
                                }
                                StringDecoder.c("")
                                StringDecoder.c("")
                                fragment.getViewModel()
                                // This path builds its open intent from MainViewModel.store; the
                                // other two paths use Analytics.documentStore().
                                IntentHelper.start(
                                    MainViewModel.store.createOpenIntent(file, fragment.getTabTitle()),
                                    fragment.activity,
                                    false
                                )
                            }
                            1 -> {
                                val fragment =
                                    listener as DocumentFragment
                                val file = fragment.viewModel.documents.get(pos)
                                // 满足条件时上报事件
                                if (file.type == 1 && fragment.viewModel.canPreview) {
                                    fragment.viewModel
                                    val eventName = StringDecoder.c("")
                                    val format = StringDecoder.c(
                                        if (fragment.viewModel.fileType == 1) "" else ""
                                    )
                                    // If the decoded event name is empty, logging is skipped but
                                    // the file still opens.
                                    if (!TextUtils.isEmpty(eventName)) {
                                        Analytics.logEvent(
                                            eventName,
                                            EventType.DOCUMENT_OPEN,
                                            mapOf(StringDecoder.c("") to format)
                                        )
                                    }
                                }
                                StringDecoder.c("")
                                StringDecoder.c("")
                                // The intent is titled with the view model's title, while the
                                // viewer path uses its hint.
                                IntentHelper.start(
                                    Analytics.documentStore()
                                        .createOpenIntent(file, fragment.viewModel.title),
                                    fragment.activity,
                                    false
                                )
                            }
                            else -> {
                                // If fileIndex is -1, nothing opens, but lastClickTime below is
                                // still updated.
                                if (fileIndex != -1) {
                                    val fragment =
                                        listener as ViewerFragment
                                    val file = ViewerFragment.getState(fragment).items.get(fileIndex)
                                    StringDecoder.c("")
                                    StringDecoder.c("")
                                    file.name
                                    IntentHelper.start(
                                        Analytics.documentStore()
                                            .createOpenIntent(file, fragment.viewModel.hint),
                                        fragment.activity,
                                        false
                                    )
                                }
                            }
                        }
                        // This is updated only for taps that passed the interval check, so
                        // selection-mode taps and throttled taps leave it unchanged.
                        host.lastClickTime = currentTime
                    }
                }
            }
        }
    }

}
