package app.measurement

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import h1.a_2
import ic.ListenableFuture
import l1.b_2

abstract class MeasurementFacade {

    abstract fun getStatus(): ListenableFuture<*>
    abstract fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<*>
    abstract fun registerTrigger(trigger: Uri): ListenableFuture<*>

    companion object {
        @JvmStatic
        fun create(context: Context): MeasurementFacadeImpl? {
            // The version is queried once up front; that result is not used.
            if (Build.VERSION.SDK_INT >= 30) a_2.a()

            val availableVersion =
                if (Build.VERSION.SDK_INT >= 30) a_2.a()
                else 0

            val api =
                if (availableVersion >= 5) b_2(context)
                else null

            return api?.let(::MeasurementFacadeImpl)
        }
    }
}
