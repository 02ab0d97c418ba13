package setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rennelio.all.R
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

    /** An entry with its icon; [adIcon] replaces it while [showAd]. */
    constructor(@DrawableRes icon: Int, @StringRes title: Int, type: SettingType, @DrawableRes adIcon: Int = 0, showAd: Boolean = false) :
        this(type, title) {
        this.icon = icon
        this.adIcon = adIcon
        this.showAd = showAd
    }

    val identifier: Int get() = type.ordinal

    companion object {
        /** The settings menu, the dark mode switch showing the theme in use. */
        @JvmStatic
        fun menu(): List<SettingItem> = listOf(
            SettingItem(SettingType.DARK_MODE, R.string.settings_dark_mode, ThemeCallback.instance.isDark()),
            SettingItem(SettingType.RATING, R.string.settings_rate),
            SettingItem(SettingType.FEEDBACK, R.string.settings_feedback),
            SettingItem(SettingType.PRIMARY_LINK, R.string.settings_privacy),
            SettingItem(SettingType.SECONDARY_LINK, R.string.settings_terms),
            SettingItem(SettingType.RESET, R.string.settings_reset)
        )
    }
}
