package app.trash.ops

import app.core.IntentHelper

import app.support.Analytics
import com.rennelio.all.ui.func.recycle.TrashBinAct
import com.rennelio.all.ui.list.FilesListAct
import app.mime.DocumentItem

class TrashConfirmLambda(
    val activity: TrashBinAct,
    val items: ArrayList<DocumentItem>,
    val emptyAll: Boolean,
) : () -> Unit {

    override fun invoke() {
        if (emptyAll) {
            FilesListAct.showListDialog(0, false, activity)
        } else {
            IntentHelper.start(
                Analytics.component().openDocument(items[0], activity.viewModel.state),
                activity,
                false
            )
        }
    }
}
