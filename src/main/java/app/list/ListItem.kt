package app.list

/** The payload a list row is rebound with when only its check state changed. */
class ListItem(@JvmField val checked: Boolean)
