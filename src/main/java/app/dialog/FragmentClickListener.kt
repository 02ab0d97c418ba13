package app.dialog

import android.view.View
import app.zenvenia.DocumentMeta

/**
 * The rows of a document's action sheet: 0 opens it with [DocumentActionsDialog.onOpen], 1 and 2
 * run the primary and secondary actions, 3 hands the page count to [DocumentActionsDialog.onSelect],
 * 4 stars or unstars it, 5 runs [DocumentActionsDialog.onConfirm], 6 closes the sheet.
 */
class FragmentClickListener(private val dialog: DocumentActionsDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> dialog.onOpen?.invoke(dialog.document)
            1 -> dialog.onPrimaryAction?.invoke()
            2 -> dialog.onSecondaryAction?.invoke()
            3 -> dialog.onSelect?.invoke(dialog.flags)
            4 -> {
                view.isSelected = !view.isSelected
                val document = dialog.document ?: return
                val meta = document.meta ?: DocumentMeta(document.name, document.path).also { document.meta = it }
                meta.starred = view.isSelected
                return
            }
            5 -> dialog.onConfirm?.invoke()
        }
        dialog.dismiss()
    }
}
