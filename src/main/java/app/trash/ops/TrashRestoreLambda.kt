package app.trash.ops

import androidx.lifecycle.lifecycleScope
import app.util.CoroutineUtils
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
                CoroutineUtils.launch(activity.lifecycleScope, null,
                    RestoreFilesDispatchJob(activity, selectedFiles, false, null), 3
                )
            }
            else -> {
                val selectedFiles = listOf(selection)
                activity.showListDialog(selectedFiles, false)
            }
        }
    }
}
