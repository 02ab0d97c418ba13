package app.model2

import ads.identity.AdScopeHolder
import kotlinx.coroutines.CoroutineScope

/** The scope the identity jobs run in (the advertising id holder's). */
object ScopeHolder {
    @JvmStatic
    val scope: CoroutineScope
        get() = AdScopeHolder.instance.scope
}
