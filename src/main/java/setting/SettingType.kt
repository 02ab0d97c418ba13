package setting

/** What a settings entry does when tapped (the order is the one the settings handler switches on). */
enum class SettingType {
    PRIMARY_LINK,
    SECONDARY_LINK,
    RESET,
    DARK_MODE,
    RATING,
    FEEDBACK;

    /** The names the settings menu's builder (StartupTask) gives the entries, in menu order. */
    companion object {
        @JvmField val EXIT = PRIMARY_LINK
        @JvmField val SOFTWARE_UPDATES = SECONDARY_LINK
        @JvmField val TALK = RESET
        @JvmField val MORE_APPS = DARK_MODE
        @JvmField val VIEW_CERTIFICATE = RATING
        @JvmField val TALK_US = FEEDBACK
    }
}
