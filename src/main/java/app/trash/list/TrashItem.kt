package app.trash.list

import com.amaze.trashbin.TrashBinFile

/** One row of the trash bin list: a file in the bin and whether it is checked. */
class TrashItem(@JvmField val file: TrashBinFile) {
    @JvmField
    var checked: Boolean = false
}
