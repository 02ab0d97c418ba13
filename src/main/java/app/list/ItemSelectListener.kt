package app.list

/** Takes a tap on a list row while the list is in selection mode: the row's check state flips. */
interface ItemSelectListener {
    fun toggleItem(position: Int)
}
