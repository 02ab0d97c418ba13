/*
 * Runs scope.load(request) in a new main-dispatcher async coroutine and passes the resulting
 * Deferred to c_2.d.
 */
package app.loader2

import com.bumptech.glide.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import loading.Loader
import loading.Request

class RequestLoader(val scope: Loader) {
    fun load(request: Request) = c_2.d(CoroutineScope(Dispatchers.Main).async {
        scope.load(request)
    })
}
