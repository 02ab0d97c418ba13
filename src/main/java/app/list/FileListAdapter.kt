package app.list

import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import app.mime.DocumentItem
import com.rennelio.all.R
import java.util.Locale

/**
 * The document list: one row per document with its name, size and date; a tap hands the row's
 * position and document to [onItemClick]. When [selectable], a row shows its check state; with
 * [onItemMenu], a row's menu button hands it its document.
 */
class FileListAdapter(
    val selectable: Boolean,
    val onItemClick: (Int, DocumentItem) -> Unit,
) : RecyclerView.Adapter<FileViewHolder>() {

    val items = ArrayList<DocumentItem>()

    var onItemMenu: ((DocumentItem) -> Unit)? = null

    /** With it, a row's long press hands it the row's position and document. */
    var onItemLongClick: ((Int, DocumentItem) -> Unit)? = null

    /** In selection mode every row shows its check box. */
    var selectionMode = false

    /** The documents [filter] picks the shown rows from; null until the first list arrives. */
    var sourceList: MutableList<Any?>? = null

    /** Shows the documents of [sourceList] whose name holds the query; a blank query shows all. */
    val filter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val matched = matchByName(sourceList.orEmpty().filterIsInstance<DocumentItem>(), constraint)
            return FilterResults().apply {
                values = matched
                count = matched.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            submitList(results.values as List<DocumentItem>)
        }
    }

    fun submitList(list: List<DocumentItem>) {
        val copy = ArrayList(list)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    fun setData(list: List<DocumentItem>) = submitList(list)

    fun setItems(list: List<DocumentItem>) = submitList(list)

    fun submit(list: List<DocumentItem>) = submitList(list)

    /** The listed documents that are checked. */
    val selectedItems: List<DocumentItem> get() = items.filter { it.checked }

    /** The type list's name for [selectedItems]. */
    val selected: List<DocumentItem> get() = selectedItems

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
        holder.check.visibility = if (selectable && (selectionMode || item.checked)) android.view.View.VISIBLE else android.view.View.GONE
        holder.more.visibility = if (onItemMenu == null) android.view.View.GONE else android.view.View.VISIBLE
        holder.more.setOnClickListener { onItemMenu?.invoke(item) }
        holder.itemView.setOnLongClickListener {
            val at = holder.bindingAdapterPosition
            val onLong = onItemLongClick
            if (onLong != null && at != RecyclerView.NO_POSITION) onLong(at, items[at])
            onLong != null
        }
        holder.itemView.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) {
                onItemClick(at, items[at])
                if (selectable) notifyItemChanged(at, ListItem(items[at].checked))
            }
        }
    }
}

/** The documents of [all] whose name holds [constraint] (trimmed, in any case); a blank one keeps all. */
fun matchByName(all: List<DocumentItem>, constraint: CharSequence?): List<DocumentItem> {
    val text = constraint?.toString()?.trim()?.lowercase(Locale.ROOT).orEmpty()
    return if (text.isEmpty()) all else all.filter { it.name.lowercase(Locale.ROOT).contains(text) }
}
