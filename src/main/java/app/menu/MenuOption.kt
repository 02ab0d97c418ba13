package app.menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One row of the PDF viewer's menu: its icon, its label, its action and whether a divider follows it. */
data class MenuOption(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val action: MenuAction,
    val showDivider: Boolean
)
