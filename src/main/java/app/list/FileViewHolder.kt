/*
 * Looks up the row's name, info, check box and menu views once per holder, so binding only sets
 * their contents.
 */
package app.list

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rennelio.all.R

/** A document row of [FileListAdapter]. */
class FileViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * With !!, a layout lacking any of these ids fails as soon as the holder is built.
     */
    val name: TextView = view.findViewById<TextView>(R.id.document_name)!!
    val info: TextView = view.findViewById<TextView>(R.id.document_info)!!
    val check: CheckBox = view.findViewById<CheckBox>(R.id.document_check)!!
    val more: View = view.findViewById<View>(R.id.document_more)!!
}
