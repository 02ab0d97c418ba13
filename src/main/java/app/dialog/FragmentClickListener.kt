package app.dialog

import android.text.InputType
import android.view.View
import android.widget.TextView
import app.dispatch.DispatchLambda
import com.rennelio.all.R
import app.zenvenia.DocumentMeta

/**
 * The rows of a document's action sheet: 0 opens it with [DocumentActionsDialog.onOpen], 1 and 2
 * run the primary and secondary actions, 3 asks for a page and hands its index to [DocumentActionsDialog.onSelect],
 * 4 stars or unstars it, 5 runs [DocumentActionsDialog.onConfirm], 6 closes the sheet.
 */
class FragmentClickListener(private val dialog: DocumentActionsDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> dialog.onOpen?.invoke(dialog.document)
            1 -> dialog.onPrimaryAction?.invoke()
            2 -> dialog.onSecondaryAction?.invoke()
            3 -> {
                askPage(view)
                return
            }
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

    /** Asks for a page from 1 to the page count ([DocumentActionsDialog.flags]); the sheet hands its index on and closes. */
    private fun askPage(view: View) {
        val input = InputDialogFragment()
        input.onTextChanged = { text ->
            val page = text.trim().toIntOrNull()
            if (page == null || page !in 1..dialog.flags) {
                input.showError(view.context.getString(R.string.dialogs_page_out_of_range, dialog.flags))
            } else {
                input.dismiss()
                DispatchLambda(dialog, 5).invoke(page - 1)
            }
        }
        val manager = dialog.parentFragmentManager
        input.show(manager)
        manager.executePendingTransactions()
        input.binding.root.findViewById<TextView>(R.id.tv_title)?.setText(R.string.dialogs_go_to_page)
        input.binding.layoutInput.etInput.inputType = InputType.TYPE_CLASS_NUMBER
    }
}
