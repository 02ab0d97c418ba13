package app.dialog2

import android.view.View

/** Marks the tapped row's order as the chooser's selection and redraws the list. */
class OptionClickListener(private val adapter: OptionAdapter, private val holder: ItemViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = holder.bindingAdapterPosition
        if (position < 0) return
        adapter.selected = adapter.items[position]
        adapter.selectedIndex = position
        adapter.notifyDataSetChanged()
    }
}
