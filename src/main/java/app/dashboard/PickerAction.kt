package app.dashboard

import android.content.Intent
import android.content.IntentSender
import app.support.Analytics
import app.dialog.PermissionDialog
import app.home.SortType
import app.permission.PermissionRequester
import app.selection.SelectionManager
import app.state.PermissionState
import app.analytics.Placement as EventCategory
import app.strings.StringDecoder
import com.rennelio.all.ui.func.recycle.TrashBinAct
import com.rennelio.all.ui.list.FilesListAct
import com.rennelio.all.ui.select.multiselect.MultiSelectOptionsAct
import com.rennelio.all.ui.select.singleselect.SingleOptionPickerPage
import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import java.util.Arrays
import app.core.IntentHelper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

class PickerAction(
    private val fragment: DashboardFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                if (p1 as Boolean) {
                    fragment.sharedViewModel.permissionState.value = PermissionState.GRANTED
                } else {
                    if (!PermissionRequester.hasStorageAccessInActivity(fragment.activity)) {
                        fragment.sharedViewModel.resetState()
                    }
                }
            }
            1 -> {
                val data = p1 as Int
                fragment.listViewModel
                val option = when (data) {
                    0 -> "srrb"
                    1 -> "wbLV"
                    2 -> "yL3hsg=="
                    3 -> "tsbSs84="
                    4 -> "wb7j"
                    5 -> "xcbj"
                    6 -> "urvQtcc="
                    else -> null
                }
                if (option != null) {
                    val optionName = StringDecoder.decode(option)
                    Analytics.logEvent(
                        StringDecoder.decode(""),
                        EventCategory.DEFAULT,
                        mutableMapOf(StringDecoder.decode("") to optionName)
                    )
                }
                FilesListAct.helper.showListDialog(data, true, fragment.requireActivity())
            }
            2 -> {
                val action = p1 as SortType
                val listViewModel = fragment.listViewModel
                when (action) {
                    SortType.Name -> Analytics.logEvent(StringDecoder.decode(""))
                    SortType.Type -> listViewModel.showMessage(StringDecoder.decode(""))
                    SortType.Size -> listViewModel.showMessage(StringDecoder.decode(""))
                    SortType.Date -> Analytics.logEvent(StringDecoder.decode(""))
                    SortType.Folders -> listViewModel.showMessage(StringDecoder.decode(""))
                    SortType.Files -> listViewModel.showMessage(StringDecoder.decode(""))
                    SortType.Other -> Analytics.logEvent(StringDecoder.decode(""))
                    else -> {}
                }
                val intent: Intent
                when (action) {
                    SortType.Type -> {
                        fragment.sharedViewModel
                        SelectionManager.getInstance().reset()
                        fragment.listViewModel
                        intent = IntentHelper.intentFor(MultiSelectOptionsAct::class.java)
                    }
                    SortType.Size -> {
                        fragment.sharedViewModel
                        SelectionManager.getInstance().reset()
                        fragment.listViewModel
                        intent = IntentHelper.intentFor(SingleOptionPickerPage::class.java)
                        IntentHelper.putExtras(intent, StringDecoder.decode("") to SortType.Size)
                        IntentHelper.putExtras(intent, StringDecoder.decode("") to true)
                        IntentHelper.putExtras(intent, StringDecoder.decode("") to 0)
                    }
                    SortType.Date -> {
                        if (PermissionRequester.hasStorageAccess(fragment.requireActivity())) {
                            val optionsBuilder = GmsDocumentScannerOptions.Builder()
                            optionsBuilder.setGalleryImportAllowed(true)
                            Preconditions.checkArgument(true, "pageLimit should be be greater than or equal to 1")
                            optionsBuilder.setPageLimit(100)
                            val moreFormats = IntArray(0)
                            Preconditions.checkArgument(true, "moreFormats cannot be null")
                            val resultFormats = Arrays.copyOf(moreFormats, 1)
                            resultFormats[0] = GmsDocumentScannerOptions.RESULT_FORMAT_PDF
                            optionsBuilder.setResultFormats(resultFormats[0], *moreFormats)
                            val options = optionsBuilder.build()
                            val scanner = GmsDocumentScanning.getClient(options)
                            val onIntentSender = PickerAction(fragment, 3)
                            scanner.getStartScanIntent(fragment.requireActivity())
                                .addOnSuccessListener { onIntentSender(it) }
                            return
                        }
                        val dialog = PermissionDialog()
                        dialog.onConfirm = DialogAction(fragment, 1)
                        dialog.show(fragment.parentFragmentManager)
                        return
                    }
                    SortType.Folders -> {
                        fragment.sharedViewModel
                        SelectionManager.getInstance().reset()
                        fragment.listViewModel
                        intent = IntentHelper.intentFor(SingleOptionPickerPage::class.java)
                        IntentHelper.putExtras(intent, StringDecoder.decode("") to SortType.Folders)
                        IntentHelper.putExtras(intent, StringDecoder.decode("") to false)
                        IntentHelper.putExtras(intent, StringDecoder.decode("") to 1)
                    }
                    SortType.Files -> {
                        fragment.sharedViewModel
                        SelectionManager.getInstance().reset()
                        fragment.listViewModel
                        intent = IntentHelper.intentFor(SingleOptionPickerPage::class.java)
                        IntentHelper.putExtras(intent, StringDecoder.decode("") to SortType.Files)
                        IntentHelper.putExtras(intent, StringDecoder.decode("") to false)
                        IntentHelper.putExtras(intent, StringDecoder.decode("") to 2)
                    }
                    SortType.Other -> {
                        TrashBinAct.helper.showTrash(fragment.requireActivity(), true)
                        return
                    }
                    else -> return
                }
                IntentHelper.start(intent, fragment.requireActivity(), false)
            }
            else -> {
                val intentSender = p1 as IntentSender
                (fragment.resultLauncher as ActivityResultLauncher<IntentSenderRequest>?)?.launch(IntentSenderRequest.Builder(intentSender).build())
            }
        }
    }


}
