/*
 * Exposes status queries, source registration and trigger registration as futures. Each runs its
 * call against the held api object in a coroutine on the default dispatcher and hands the
 * resulting deferred value to c_2.d.
 */
package app.measurement

import android.net.Uri
import android.view.InputEvent
import com.bumptech.glide.c_2
import ic.ListenableFuture
import app.strings.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import l1.DeletionRequest
import l1.b_2

class MeasurementFacadeImpl(api: b_2) : MeasurementFacade() {

    /**
     * Exposed to Java as a plain public field with no getter.
     */
    @JvmField
    val api: StringDecoder = api

    /**
     * Each call builds a fresh scope, so the coroutine has no parent job tied to other work.
     */
    override fun getStatus(): ListenableFuture<*> =
        c_2.d(
            CoroutineScope(Dispatchers.Default).async {
                api.getStatus()
            }
        )

    override fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<*> =
        c_2.d(
            CoroutineScope(Dispatchers.Default).async {
                // event is nullable and passed through unchanged.
                api.registerSource(attributionSource, event)
            }
        )

    override fun registerTrigger(trigger: Uri): ListenableFuture<*> =
        c_2.d(
            CoroutineScope(Dispatchers.Default).async {
                api.registerTrigger(trigger)
            }
        )

    fun registerWebSource(request: l1.c_2): ListenableFuture<*> =
        throw NullPointerException()

    fun registerWebTrigger(request: l1.d_2): ListenableFuture<*> =
        throw NullPointerException()

    fun deleteRegistrations(deletionRequest: DeletionRequest): ListenableFuture<*> =
        throw NullPointerException()
}
