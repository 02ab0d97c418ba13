package app.core

/** A library page's pager tag ("f" + page) with the select-all state that goes with it. */
typealias TagValue = Pair<*, *>
