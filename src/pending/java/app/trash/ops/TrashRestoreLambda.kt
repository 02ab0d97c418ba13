package app.trash.ops

import com.rennelio.all.ui.func.recycle.TrashBinAct
import kotlinx.coroutines.launch
import app.trash.list.TrashItem

class TrashRestoreLambda(
    val activity: TrashBinAct,
    val selection: TrashItem,
    val mode: Int,
) : () -> Unit {

    override fun invoke() {
        dispatch()
    }

    fun dispatch() {
        when (mode) {
            0 -> {
                val selectedFiles = listOf(selection)
                com.bumptech.glide.e_2.i(activity).launch(
                    block = RestoreFilesDispatchJob(activity, selectedFiles, false, null)
                )
            }
            else -> {
                val selectedFiles = listOf(selection)
                activity.showListDialog(selectedFiles, false)
            }
        }
    }
}
