package items

import java.util.Locale

/** The languages the language screen offers: the current one first, then the app's others. */
object ItemRepository {
    private val LANGUAGE_TAGS = listOf(
        "en", "es", "pt", "fr", "de", "it", "ru", "ar", "hi", "in", "ja", "ko", "tr", "vi", "zh"
    )

    @JvmStatic
    fun loadItems(): ArrayList<Locale> {
        val current = Locale.getDefault()
        val items = arrayListOf(current)
        for (tag in LANGUAGE_TAGS) {
            val locale = Locale.forLanguageTag(tag)
            if (locale.language != current.language) items.add(locale)
        }
        return items
    }
}
