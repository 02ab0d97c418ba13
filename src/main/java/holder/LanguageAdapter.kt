/*
 * Binds locales to rows that show each locale's name in that locale, with a check mark on the one
 * selected row. selectedIndex starts at 0, so the first item counts as selected until a tap. A tap
 * calls select, which moves the index and redraws only the old row and the new one.
 */
package holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.rennelio.all.R
import java.util.Locale

/** The language list: each language in its own name; a tap selects it (the current one at first). */
class LanguageAdapter(private val items: List<Locale>) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    var selectedIndex = 0
        private set

    /**
     * This throws on an empty list, because selectedIndex stays 0.
     */
    val selectedLocale: Locale get() = items[selectedIndex]

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.language_name)!!
        val check: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.language_check)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val locale = items[position]
        // For example, Locale "es" gives "español", and the first letter is title-cased in that
        // locale to "Español".
        holder.name.text = locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
        val selected = position == selectedIndex
        holder.itemView.isSelected = selected
        holder.check.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        // The position is read when the tap happens, not at bind time, so a row that has moved
        // selects where it is now. NO_POSITION (-1) is rejected by select.
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    fun select(position: Int) {
        // Taps that are out of range or hit the selected row change nothing and redraw nothing.
        if (position < 0 || position >= items.size || position == selectedIndex) return
        val previous = selectedIndex
        selectedIndex = position
        notifyItemChanged(previous)
        notifyItemChanged(position)
    }
}
