package app.selection

import app.mime.DocumentItem

/** The documents picked in the selection screens; a tool clears it before it opens its picker. */
class SelectionManager {
    val selected = LinkedHashMap<String, DocumentItem>()

    fun toggle(item: DocumentItem): Boolean {
        if (selected.remove(item.path) != null) return false
        selected[item.path] = item
        return true
    }

    fun isSelected(item: DocumentItem): Boolean = selected.containsKey(item.path)

    fun reset() = selected.clear()

    companion object {
        private val instance = SelectionManager()

        @JvmStatic
        fun getInstance(): SelectionManager = instance
    }
}
