package app.settings

import androidx.appcompat.app.AppCompatDelegate
import app.dialog2.OptionItem
import app.storage.LongPref
import app.strings.StringDecoder
import app.support.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Puts the settings back to their defaults: dark mode off and the lists in their default order. */
class AppSetResetJob(val completion: Continuation<Unit>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        LongPref(StringDecoder.decode(""), false).set(false)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Analytics.appComponent().applySort(OptionItem.DEFAULT)
        return Unit
    }
}
