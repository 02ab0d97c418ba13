// The cases of app.ui.callbacks.ResultAction that are copies of libraries' own code: AndroidX
// concurrent-futures' completer (kind 0), Room's cancellation of a query (3), the Facebook login
// fragment's activity result (11), kotlinx-coroutines-android's HandlerContext timeout (12), the
// coroutines Mutex owner release (13), and an IOException handler that signals a shrunk request
// under a lock (else; most likely a library's too). They use those libraries' internal (shrunk)
// objects and can't be compiled against the real libraries, so they stay out of the build.
package app.ui.callbacks

import android.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.d_2
import com.bumptech.glide.l_2
import com.facebook.login.x_2
import com.facebook.w_2
import app.dispatch.HandlerScheduler
import app.futures.FutureCompleter
import app.jobs.JobUtils
import app.locks.OwnerLock
import app.results.LaunchResult
import app.storage.StorageLock
import java.io.IOException
import java.util.concurrent.CancellationException
import rg.t0_2
import rg.z_2

private class ResultActionLibrary(val kind: Int, val receiver: Any?, val argument: Any?) {

    fun onCompletion(e: Throwable?) {
        when (kind) {
            0 -> if (e != null) {
                val completer = receiver as FutureCompleter
                if (e is CancellationException) {
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    completer.attemptedSetting = true
                    val future = completer.future
                    if (future != null && future.delegate.setException(e)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                }
            } else {
                val completer = receiver as FutureCompleter
                val value = (argument as z_2).a()
                completer.attemptedSetting = true
                val future = completer.future
                if (future != null && future.delegate.set(value)) {
                    completer.tag = null
                    completer.future = null
                    completer.cancellationFuture = null
                }
            }
            3 -> {
                (receiver as CancellationSignal?)?.cancel()
                JobUtils.cancelJob(argument as t0_2)
            }
            12 -> (receiver as HandlerScheduler).handler.removeCallbacks(argument as Runnable)
            else -> (receiver as OwnerLock).release(argument)
        }
    }

    fun invoke(value: Any?) {
        when (kind) {
            0 -> onCompletion(value as Throwable?)
            3 -> onCompletion(value as Throwable?)
            11 -> {
                val result = value as LaunchResult
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK
                if (resultCode == -1) {
                    val client = (receiver as x_2).b()
                    d_2.F()
                    client.i(w_2.i + 0, resultCode, result.data)
                } else {
                    (argument as FragmentActivity).finish()
                }
            }
            12 -> onCompletion(value as Throwable?)
            13 -> onCompletion(value as Throwable?)
            else -> {
                value as IOException
                val lock = receiver as StorageLock
                val request = argument as l_2
                synchronized(lock) {
                    request.e()
                }
            }
        }
    }
}
