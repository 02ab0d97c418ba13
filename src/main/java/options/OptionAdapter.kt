/*
 * A ListAdapter of SelectOption rows that show each document's name and path, tinted when the
 * option is selected. New data comes in through submitList. DiffUtil matches rows by document
 * path, so a file keeps its row and is rebound only when its selection changes. A tap sends the
 * bound option to the listener set with setListener.
 */
package options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rennelio.all.R
import select.SelectOption

/** The multi-file picker's rows: one per PDF, ticked ones highlighted; a tap hands the row to the listener. */
class OptionAdapter : ListAdapter<SelectOption, OptionAdapter.Holder>(Diff) {
    private var listener: ((SelectOption) -> Unit)? = null

    fun setListener(listener: (SelectOption) -> Unit) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.pdf_pick_name)!!
        val info: TextView = view.findViewById(R.id.pdf_pick_info)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_pdf_pick, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = getItem(position)
        holder.name.text = option.document.name
        holder.info.text = option.document.path
        holder.itemView.isSelected = option.selected
        // Unselected rows are set to 0 (transparent) on purpose, so a recycled holder loses the
        // tint from a row it showed earlier.
        holder.itemView.setBackgroundColor(if (option.selected) 0x331E88E5 else 0)
        // The listener is read when the tap happens, so one set after binding still gets the tap.
        // The option passed is the one captured at bind time.
        holder.itemView.setOnClickListener { listener?.invoke(option) }
    }

    private object Diff : DiffUtil.ItemCallback<SelectOption>() {
        /**
         * A row's identity is its document path; two options with the same path count as the same
         * row.
         */
        override fun areItemsTheSame(oldItem: SelectOption, newItem: SelectOption) =
            oldItem.document.path == newItem.document.path
        /**
         * Selection is part of the contents, so toggling it makes DiffUtil rebind the row with the
         * new option.
         */
        override fun areContentsTheSame(oldItem: SelectOption, newItem: SelectOption) =
            oldItem.document.path == newItem.document.path && oldItem.selected == newItem.selected
    }
}
