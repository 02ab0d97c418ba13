package app.model2

/** Names one impression count kept in the preferences. */
class StatsKey(val name: String)
