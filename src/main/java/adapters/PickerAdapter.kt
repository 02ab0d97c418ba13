/*
 * Shows documents as rows of name and path through ListAdapter, which compares each submitted list
 * with the one shown. Diff treats two items with the same path as the same row and redraws that
 * row only when its flagged state differs. A tap on a row passes its DocumentItem to the one
 * listener set through setListener.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.mime.DocumentItem
import com.rennelio.all.R

/** The PDF tools' file list: one row per document; a tap hands the document to the listener ([mode] 2: one file). */
class PickerAdapter(val mode: Int) : ListAdapter<DocumentItem, PickerAdapter.Holder>(Diff) {
    private var listener: ((DocumentItem) -> Unit)? = null

    fun setListener(listener: (DocumentItem) -> Unit) {
        this.listener = listener
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.pdf_pick_name)!!
        val info: TextView = view.findViewById(R.id.pdf_pick_info)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_pdf_pick, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name
        holder.info.text = item.path
        // The listener is read at click time, so one set after binding still gets taps. With none
        // set, a tap does nothing.
        holder.itemView.setOnClickListener { listener?.invoke(item) }
    }

    private object Diff : DiffUtil.ItemCallback<DocumentItem>() {
        override fun areItemsTheSame(oldItem: DocumentItem, newItem: DocumentItem) = oldItem.path == newItem.path
        override fun areContentsTheSame(oldItem: DocumentItem, newItem: DocumentItem) =
            oldItem.path == newItem.path && oldItem.flagged == newItem.flagged
    }
}
