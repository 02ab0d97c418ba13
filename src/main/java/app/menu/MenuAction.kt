package app.menu

/** What a PDF viewer menu row does when tapped. */
enum class MenuAction {
    BOOKMARK,
    EXPORT,
    RENAME,
    DELETE,
    PROPERTIES,
    CREATE
}
