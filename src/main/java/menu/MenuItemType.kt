package menu

/** The kinds of notice the app posts; a kind's notice id makes a newer notice replace the older one. */
enum class MenuItemType(val noticeId: Int) {
    SHARE(2),
}
