package app.browse

import app.core.IntentHelper

import android.view.View
import app.dialog2.ActionDialog as OptionDialog
import app.dispatch.DispatchLambda
import app.files.util.AppHelpers
import app.permission.StoragePermissions
import com.rennelio.all.R
import com.rennelio.all.core.AllRenneLio

internal class ButtonClickListener(
    val fragment: DocumentFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val gag = DocumentFragment.REQUEST_CODE
        when (kind) {
            0 -> {
                fragment.close()
            }

            1 -> {
                fragment.viewModel.selecting.value = true
            }

            2 -> {
                val dialog = OptionDialog().apply {
                    selected = AllRenneLio.documents.sortOption
                    onSelect = DispatchLambda(fragment, 13)
                }
                dialog.show(fragment.parentFragmentManager)
            }

            3 -> {
                if (fragment.viewModel.selecting.value &&
                    fragment.adapter.selected.isNotEmpty()
                ) {
                    if (StoragePermissions.hasStorageAccess(fragment.requireActivity())) {
                        fragment.deleteFiles(fragment.adapter.selected)
                        return
                    }
                    AppHelpers.showToast(R.string.msg_no_permission)
                } else {
                    AppHelpers.showToast(R.string.msg_no_files_selected)
                }
            }

            else -> {
                if (fragment.viewModel.selecting.value &&
                    fragment.adapter.selected.isNotEmpty()
                ) {
                    val email = AllRenneLio.documents
                    val item = fragment.adapter.selected.first()
                    val config = email.buildForFiles(item.fileType, fragment.adapter.selected)
                    IntentHelper.start(config, fragment.getActivity(), false)
                } else {
                    AppHelpers.showToast(R.string.msg_no_files_selected)
                }
            }
        }
    }
}
