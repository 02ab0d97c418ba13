package setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import theme.ThemeCallback

/** One settings entry: its kind, its label, and for a switch whether it is on. */
class SettingItem(
    val type: SettingType,
    @StringRes val title: Int,
    var checked: Boolean = false
) {
    @DrawableRes
    var icon: Int = 0
    @DrawableRes
    var adIcon: Int = 0
    var showAd: Boolean = false

    /** An entry with its icon; [adIcon] replaces it while [showAd]. The dark mode switch shows the theme in use. */
    constructor(@DrawableRes icon: Int, @StringRes title: Int, type: SettingType, @DrawableRes adIcon: Int = 0, showAd: Boolean = false) :
        this(type, title, type == SettingType.DARK_MODE && ThemeCallback.instance.isDark()) {
        this.icon = icon
        this.adIcon = adIcon
        this.showAd = showAd
    }

    val identifier: Int get() = type.ordinal
}
