/*
 * A RecyclerView adapter for trash bin rows that keeps two lists: items, the rows in order, and
 * selected, the checked ones. toggle is the one path that changes a check: it updates both lists,
 * rebinds the row with a ListItem payload so only the checkbox refreshes, and reports to the
 * selection bar. Row clicks and long presses feed toggle or open the file dialog through
 * selectionUi's activity.
 */
package app.trash.list

import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.TrashBinFileDialog
import app.list.ListItem
import app.trash.ops.SelectionUi
import app.trash.ops.TrashRestoreLambda
import com.rennelio.all.R
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The trash bin's list: each row shows a file's name, size and when it was deleted. Outside
 * selection mode a tap opens the file's dialog (restore, delete for good) and a long press starts
 * selection; in selection mode a tap checks or unchecks the row.
 */
class TrashSelection : RecyclerView.Adapter<TrashSelection.Row>() {
    @JvmField
    val items = ArrayList<TrashItem>()

    /**
     * Holds each checked item once, in the order the items were checked.
     */
    @JvmField
    val selected = ArrayList<TrashItem>()

    @JvmField
    var selectionMode = false

    @JvmField
    var selectionUi: SelectionUi? = null

    /**
     * Another name for selectionUi; reading or writing either gives the same value.
     */
    var listener: SelectionUi?
        get() = selectionUi
        set(value) { selectionUi = value }

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws at once if the inflated layout lacks one of these views.
         */
        val name: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.trash_item_name)!!
        val details: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.trash_item_details)!!
        val check: AppCompatCheckBox = view.findViewById<AppCompatCheckBox>(R.id.trash_item_check)!!
    }

    /**
     * With 3 items, this is true only when all 3 are selected; an empty list is never all
     * selected.
     */
    fun isAllSelected(): Boolean = items.isNotEmpty() && selected.size == items.size

    /** Checks or unchecks [item] and tells the selection bar. */
    fun toggle(item: TrashItem) {
        item.checked = !item.checked
        if (item.checked) {
            if (!selected.contains(item)) selected.add(item)
        } else {
            selected.remove(item)
        }
        // The ListItem payload sends the payload bind down the checkbox-only path instead of
        // rebinding the whole row.
        notifyItemChanged(items.indexOf(item), ListItem(item.checked))
        selectionUi?.updateSelection(selected.isNotEmpty(), isAllSelected())
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_trash_file, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int, payloads: MutableList<Any>) {
        if (payloads.any { it is ListItem }) {
            bindCheck(holder, items[position])
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.name.text = File(item.file.path).name
        // deleteTime is in seconds, and null counts as 0: 90 seconds gives 90000 ms.
        val deleted = TimeUnit.SECONDS.toMillis(item.file.deleteTime ?: 0L)
        holder.details.text = Formatter.formatShortFileSize(context, item.file.sizeBytes) + "  " +
            DateUtils.formatDateTime(context, deleted, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME)
        bindCheck(holder, item)
        holder.itemView.setOnClickListener { onRowClick(item) }
        holder.itemView.setOnLongClickListener {
            // Without a selection bar the press is not consumed.
            val ui = selectionUi ?: return@setOnLongClickListener false
            if (!selectionMode) {
                ui.activity.viewModel.selectAllState.value = true
                selectionMode = true
            }
            // A long press only checks: a row that is already checked stays checked.
            if (!item.checked) toggle(item)
            true
        }
    }

    private fun bindCheck(holder: Row, item: TrashItem) {
        holder.check.visibility = if (selectionMode) View.VISIBLE else View.GONE
        holder.check.isChecked = item.checked
    }

    private fun onRowClick(item: TrashItem) {
        if (selectionMode) {
            toggle(item)
            return
        }
        // Outside selection mode, nothing opens until selectionUi is set.
        val activity = selectionUi?.activity ?: return
        val dialog = TrashBinFileDialog()
        dialog.trashBinItem = item
        // Both actions use TrashRestoreLambda for the same item, kind 0 for open and 1 for delete.
        dialog.onOpen = TrashRestoreLambda(activity, item, 0)
        dialog.onDelete = TrashRestoreLambda(activity, item, 1)
        dialog.show(activity.supportFragmentManager)
    }
}
