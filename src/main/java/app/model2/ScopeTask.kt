/*
 * Wraps a suspend body as a plain function of scope and continuation. The body asks the
 * advertising id holder's instance to fetch the id with the application and a preference.
 */
package app.model2

import ads.identity.AdScopeHolder
import app.strings.StringDecoder
import app.support.Analytics
import kotlinx.coroutines.CoroutineScope
import prefs.Preference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Reads the advertising id in the holder's scope and keeps it once known. */
class ScopeTask(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    private val body: suspend CoroutineScope.() -> Unit = {
        AdScopeHolder.instance.fetchAdId(Analytics.application, Preference(StringDecoder.decode(""), ""))
    }

    /**
     * Runs the body on the calling thread until its first suspension. It returns either the body's
     * result or the suspended marker.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation)
}
