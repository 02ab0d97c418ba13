/*
 * Applies one-argument updates to a DocumentListModel, chosen by kind: kind 0 sets the selected
 * flag of a group-1 item found by id, and any other kind puts a new item at the front of its group
 * and of the full list. Null input changes nothing, and refresh runs only after a change.
 */
package app.documents

import app.mime.DocumentItem
import kotlin.jvm.internal.Lambda

class ItemUpdateHandler(model: DocumentListModel, kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    @JvmField
    val kind: Int = kind
    @JvmField
    val model: DocumentListModel = model

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Applies an (id, selected) pair to the matching item of group 1.
                val pair = o as Pair<*, *>?
                if (pair != null) {
                    // firstOrNull stops at the first match, so duplicate ids update just one item.
                    val item = model.itemsOf(1).firstOrNull { it.id == pair.first }
                    if (item != null) {
                        item.selected = pair.second as Boolean?
                        model.refresh()
                    }
                }
            }

            else -> {
                val item = o as DocumentItem?
                if (item != null) {
                    val bucket = model.itemsOf(item.groupKey())
                    bucket.add(0, item)
                    model.items.add(0, item)
                    model.refresh()
                }
            }
        }
        return Unit
    }
}
