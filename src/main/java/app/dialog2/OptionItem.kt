package app.dialog2

import com.rennelio.all.R

/** A sort order the sort chooser offers: the key the documents are ordered by and its direction. */
enum class OptionItem(@JvmField val id: Int, @JvmField val label: Int, @JvmField val key: Int, @JvmField val ascending: Boolean) {
    DATE_DESC(0, R.string.sort_date_desc, KEY_DATE, false),
    DATE_ASC(1, R.string.sort_date_asc, KEY_DATE, true),
    NAME_ASC(2, R.string.sort_name_asc, KEY_NAME, true),
    NAME_DESC(3, R.string.sort_name_desc, KEY_NAME, false),
    SIZE_DESC(4, R.string.sort_size_desc, KEY_SIZE, false),
    SIZE_ASC(5, R.string.sort_size_asc, KEY_SIZE, true);

    companion object {
        @JvmField
        val DEFAULT = DATE_DESC
    }
}

const val KEY_DATE = 0
const val KEY_NAME = 1
const val KEY_SIZE = 2

typealias SortMode = OptionItem
typealias Choice = OptionItem
