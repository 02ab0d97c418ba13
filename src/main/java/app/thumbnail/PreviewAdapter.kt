package app.thumbnail

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.mime.DocumentItem
import com.rennelio.all.R

/** The split preview's pages of [document], one tick box per page of [pageList]; a tick change goes to [onClick]. */
class PreviewAdapter(
    val document: DocumentItem,
    val pageList: List<Int>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onClick: ((Int, Boolean) -> Unit)? = null
    val checkedPages = sortedSetOf<Int>()

    override fun getItemCount(): Int = pageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(CheckBox(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = pageList[position]
        val box = holder.itemView as CheckBox
        box.setOnCheckedChangeListener(null)
        box.text = box.context.getString(R.string.pdf_split_page, page + 1)
        box.isChecked = page in checkedPages
        box.setOnCheckedChangeListener { _, checked ->
            if (checked) checkedPages.add(page) else checkedPages.remove(page)
            onClick?.invoke(page, checked)
        }
    }
}
