package app.list

import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mime.DocumentItem
import com.rennelio.all.R

/**
 * The document list: one row per document with its name, size and date; a tap hands the row's
 * position and document to [onItemClick]. When [selectable], a row shows its check state.
 */
class FileListAdapter(
    val selectable: Boolean,
    val onItemClick: (Int, DocumentItem) -> Unit,
) : RecyclerView.Adapter<FileViewHolder>() {

    val items = ArrayList<DocumentItem>()

    fun submitList(list: List<DocumentItem>) {
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder =
        FileViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_document, parent, false))

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.name.text = item.name
        holder.info.text = context.getString(
            R.string.document_info,
            Formatter.formatShortFileSize(context, item.size),
            DateFormat.getDateFormat(context).format(item.date)
        )
        holder.check.isChecked = item.checked
        holder.check.visibility = if (selectable && item.checked) android.view.View.VISIBLE else android.view.View.GONE
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                onItemClick(at, items[at])
                if (selectable) notifyItemChanged(at, ListItem(items[at].checked))
            }
        }
    }
}
