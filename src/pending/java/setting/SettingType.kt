package setting

/** What a settings entry does when tapped (the order is the one the settings handler switches on). */
enum class SettingType {
    PRIMARY_LINK,
    SECONDARY_LINK,
    RESET,
    DARK_MODE,
    RATING,
    FEEDBACK
}
