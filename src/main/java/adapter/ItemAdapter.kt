/*
 * Feeds the home page's tile list from its own copy of whatever list it is given. Every item goes
 * into the same tile layout, and the item's runtime type decides how it is bound. setItems, and
 * its alias submitList, replaces the copy and redraws every row. onBindViewHolder takes the icon,
 * title and count from an IntTripleKey or a SortType, and wires the row click to the one listener
 * set through setOnItemClickListener.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.SortType
import app.keys.IntTripleKey
import com.rennelio.all.R

/**
 * The home page's lists: in mode 0 the document-type tiles with their counts (a click passes the
 * type), in mode 1 the tools (a click passes the tool).
 */
class ItemAdapter(items: List<*>, val mode: Int) : RecyclerView.Adapter<ItemAdapter.ItemHolder>() {

    constructor(mode: Int) : this(emptyList<Any>(), mode)

    /**
     * A private copy, so changes to the caller's list do not reach the rows until setItems is
     * called again.
     */
    private val items = ArrayList<Any?>(items)
    private var onItemClick: ((Any?) -> Unit)? = null

    fun setItems(list: List<*>) {
        // The list is copied before clearing, so passing the adapter's own items back in keeps
        // their contents instead of ending up empty.
        val copy = ArrayList<Any?>(list)
        items.clear()
        items.addAll(copy)
        // With no diff computed, every row is redrawn.
        notifyDataSetChanged()
    }

    fun submitList(list: List<*>) = setItems(list)

    fun setOnItemClickListener(listener: (Any?) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_tile, parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // An item of neither type leaves the holder's views and click listener as they were last
        // bound.
        when (val item = items[position]) {
            is IntTripleKey -> {
                holder.icon.setImageResource(item.height)
                holder.title.setText(item.depth)
                // The count is made visible again because a recycled holder may come from a
                // SortType row, which hid it.
                holder.count.visibility = View.VISIBLE
                holder.count.text = holder.itemView.context.getString(R.string.home_count, item.count)
                // The click passes the key's width field, not the key itself, while a SortType row
                // passes the whole item.
                holder.itemView.setOnClickListener { onItemClick?.invoke(item.width) }
            }
            is SortType -> {
                holder.icon.setImageResource(item.iconRes)
                holder.title.setText(item.titleRes)
                holder.count.visibility = View.GONE
                holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
            }
        }
    }

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each !! makes holder creation throw if the layout lacks that id.
         */
        val icon: ImageView = view.findViewById<ImageView>(R.id.home_tile_icon)!!
        val title: TextView = view.findViewById<TextView>(R.id.home_tile_title)!!
        val count: TextView = view.findViewById<TextView>(R.id.home_tile_count)!!
    }
}
