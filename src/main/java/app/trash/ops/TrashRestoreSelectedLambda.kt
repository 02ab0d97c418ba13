package app.trash.ops

import androidx.lifecycle.viewModelScope
import app.support.Analytics
import com.rennelio.all.R
import com.rennelio.all.ui.func.recycle.TrashBinAct
import app.dialogs.InputDialog
import app.documents.LoadDocumentsSuspend
import app.files.util.AppHelpers
import kotlinx.coroutines.launch
import app.mime.DocumentItem
import app.strings.StringDecoder
import app.trashbin.TrashBinHolder
import app.trash.list.TrashItem

class TrashRestoreSelectedLambda(
    val activity: TrashBinAct,
    val paths: List<TrashItem>,
    val alternateText: Boolean,
) : (List<*>) -> Unit {

    override fun invoke(deletedPaths: List<*>) {
        val selectedPaths = ArrayList<TrashItem>()
        val config = TrashBinHolder.getTrashConfig()
        if (config != null) {
            for (path in deletedPaths as List<String>) {
                val trashFile = paths.firstOrNull { path == it.file.getDeletedPath(config) }
                if (trashFile != null) {
                    selectedPaths.add(trashFile)
                }
            }
        }

        if (selectedPaths.isNotEmpty()) {
            val allFiles = selectedPaths.size > 1
            activity.viewModel
            val files = ArrayList<DocumentItem>()
            for (trashFile in selectedPaths) {
                AppHelpers.fileFromPath(trashFile.file.path)?.let { files.add(it) }
            }
            val viewModel = Analytics.component()
            for (file in files) {
                viewModel.filesOf(file.groupKey()).add(0, file)
                viewModel.allFiles.add(0, file)
            }
            viewModel.viewModelScope.launch(block = LoadDocumentsSuspend(viewModel, null))
            Analytics.component().refresh()

            val string = if (allFiles) {
                activity.getString(R.string.message_selected_files_restore_to_internal_or_sd_2, files.size.toString() + StringDecoder.decode(""))
            } else if (files.isNotEmpty()) {
                activity.getString(R.string.message_selected_files_restore_to_internal_or_sd_2, "\"" + files[0].name + '"')
            } else {
                ""
            }

            val inputDialog = InputDialog()
            inputDialog.text = string
            inputDialog.onConfirm = TrashConfirmLambda(activity, files, allFiles)
            inputDialog.extraValue = StringDecoder.decode(if (alternateText) "" else "")
            inputDialog.show(activity.fragmentManager())
        } else {
            AppHelpers.showToast(R.string.message_original_not_found)
        }
    }
}
