package app.home

import com.rennelio.all.R

/** The tools listed on the home page, each with its title and icon. */
enum class SortType(val titleRes: Int, val iconRes: Int) {
    Name(R.string.tool_all, R.drawable.home_tile_all),
    Type(R.string.tool_merge, R.drawable.home_tile_pdf),
    Size(R.string.tool_split, R.drawable.home_tile_ppt),
    Date(R.string.tool_scan, R.drawable.home_tile_image),
    Folders(R.string.tool_lock, R.drawable.home_tile_word),
    Files(R.string.tool_unlock, R.drawable.home_tile_excel),
    Other(R.string.tool_trash, R.drawable.ic_delete_all);

    companion object {
        /** The tools that open a screen, in the order the home page lists them. */
        val tools: List<SortType> = listOf(Type, Size, Date, Folders, Files, Other)

        /** The one-file picker's names for its tools: split, lock (add a password), unlock. */
        val SPLIT_PAGES = Size
        val ADD_PDF_TEXT = Folders
        val ADD_PDF_PAGE = Files
    }
}
