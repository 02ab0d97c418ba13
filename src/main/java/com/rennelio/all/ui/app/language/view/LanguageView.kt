/*
 * A vertical list of locales that the language screen fills and then asks to apply the chosen
 * entry. Applying updates this view's context, the app-wide locale context and every tracked open
 * activity, then saves the chosen language tag in a preference.
 */
package com.rennelio.all.ui.app.language.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennelio.all.core.AllRenneLio
import holder.LanguageAdapter
import locale.LocaleManager
import app.storage.LongPref
import app.storage.PickerRouter
import app.strings.StringDecoder
import app.support.Analytics
import java.util.Locale

class LanguageView : RecyclerView {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet, 0) {
        layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    /**
     * Each call installs a new adapter, so any earlier selection is dropped.
     */
    fun setData(data: List<Locale>) {
        adapter = LanguageAdapter(data)
    }

    /** The loaded list as a flow hands it on: its locales, in order. */
    @JvmName("setLoadedData")
    fun setData(data: List<Any?>?) = setData(data.orEmpty().filterIsInstance<Locale>())

    /**
     * Returns false and changes nothing when no LanguageAdapter is set yet, for example before any
     * data has been passed in.
     */
    fun applyLanguage(): Boolean {
        var applied = false
        val adapter = adapter
        if (adapter is LanguageAdapter) {
            val locale = adapter.selectedLocale
            LocaleManager.updateLocale(context, locale)
            AllRenneLio.localeContext = LocaleManager.updateLocale(Analytics.appContext(), locale)
            // Refresh the locale of every activity that is still open
            for (activity in PickerRouter.activities) {
                // A null locale is passed here, so each activity is refreshed by LocaleManager
                // rather than given the chosen locale directly.
                LocaleManager.updateLocale(activity, null)
            }
            // The delegated preference falls back to the current default locale's tag and is then
            // overwritten with the chosen locale's tag.
            var languageTag by LongPref(StringDecoder.decode(""), Locale.getDefault().toLanguageTag())
            languageTag = locale.toLanguageTag()
            applied = true
        }
        return applied
    }
}
