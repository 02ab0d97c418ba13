package app.model2

import prefs.Preference

/** The impression statistics of the app; counts go to [reporter] while one is set. */
class StatsHolder(var reporter: Any?) {
    companion object {
        @JvmStatic
        fun count(key: StatsKey): Int = Preference(key.name, 0).get()
    }
}
