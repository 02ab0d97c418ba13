/*
 * Binds a fixed list of settings entries into rows inflated from item_setting, each with an icon,
 * a title and a switch. Binding picks each row's icon and shows the switch only on the dark mode
 * entry. A row tap reports the entry to onClick, with its position, and then to actionHandler.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.rennelio.all.R
import setting.SettingItem
import setting.SettingType

/** The settings list: a row per entry with its icon, a switch on the dark mode one; a tap hands the entry on. */
class SettingsAdapter(val list: List<SettingItem>, val mode: Int) : RecyclerView.Adapter<SettingsAdapter.Holder>() {
    var actionHandler: ((SettingItem) -> Unit)? = null
    var onClick: ((SettingItem, Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a row layout that lacks any of these three ids fail when the holder is
         * built rather than at bind time.
         */
        val icon: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.setting_icon)!!
        val title: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.setting_title)!!
        val switch: SwitchCompat = view.findViewById<SwitchCompat>(R.id.setting_switch)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.icon.setImageResource(if (item.showAd) item.adIcon else item.icon)
        holder.title.setText(item.title)
        // Visibility and checked state are set on every bind, since a recycled row would otherwise
        // keep the previous entry's switch.
        holder.switch.visibility = if (item.type == SettingType.DARK_MODE) View.VISIBLE else View.GONE
        holder.switch.isChecked = item.checked
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens rather than captured at bind, so a row
            // that has moved since reports its current entry. NO_POSITION, a row being removed, is
            // ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick?.invoke(list[index], index)
            actionHandler?.invoke(list[index])
        }
    }

    override fun getItemCount(): Int = list.size
}
