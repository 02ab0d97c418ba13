package app.ui.callbacks

import android.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.d_2
import com.bumptech.glide.l_2
import com.rennelio.all.ui.func.pdf.merge.merging.PDFCombineAct
import com.rennelio.all.ui.func.pdf.merge.preview.PDFCombinePreviewAct
import com.facebook.login.x_2
import com.facebook.w_2
import app.browse.DocumentFragment
import app.dialog.InputDialogFragment
import app.dispatch.HandlerScheduler
import app.docs.fragment.BaseSelectFragment
import app.futures.FutureCompleter
import app.helpers.AppHelpers
import app.jobs.JobUtils
import app.locks.OwnerLock
import app.mime.DocumentItem
import app.picker.ViewerFragment
import app.results.LaunchResult
import app.storage.StorageLock
import app.strings.StringDecoder
import app.viewer.ViewerManager
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import app.core.IntentHelper
import rg.t0_2
import rg.z_2

/**
 * Shared single-argument callback; [kind] selects which of the bundled actions runs.
 */
class ResultAction(val kind: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Unit {

    fun openDocument(item: DocumentItem) {
        when (kind) {
            5 -> {
                val fragment = receiver as DocumentFragment
                fragment.resetSelection()
                IntentHelper.start(ViewerManager.instance().openIntent(item), fragment.requireActivity(), false)
                (argument as Function0<*>).invoke()
            }
            8 -> {
                IntentHelper.start(AppHelpers.documentManager().openIntent(item), (receiver as ViewerFragment).requireActivity(), false)
                (argument as Function0<*>).invoke()
            }
            else -> {
                IntentHelper.start(AppHelpers.documentManager().openIntent(item), (receiver as BaseSelectFragment).requireActivity(), false)
                (argument as Function0<*>).invoke()
            }
        }
    }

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

    fun onConfirm(confirmed: Boolean) {
        when (kind) {
            4 -> if (confirmed) {
                AppHelpers.documentManager().removeItems((receiver as DocumentFragment).state.tabIndex, argument as List<*>)
                AppHelpers.documentManager().refresh()
            }
            7 -> if (confirmed) {
                val manager = AppHelpers.documentManager()
                val fragment = receiver as ViewerFragment
                manager.removeItems(fragment.tabState().index, argument as List<*>)
                AppHelpers.documentManager().refresh()
            }
            else -> {
                val manager = AppHelpers.documentManager()
                BaseSelectFragment.clearSelection(receiver as BaseSelectFragment)
                manager.removeItems(0, argument as List<*>)
                AppHelpers.documentManager().refresh()
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> onCompletion(value as Throwable?)
            3 -> onCompletion(value as Throwable?)
            4 -> onConfirm(value as Boolean)
            5 -> openDocument(value as DocumentItem)
            6 -> {
                val name = value as String
                val outputPath = AppHelpers.resolveOutputPath(name + StringDecoder.decode(""))
                val exists = File(outputPath).exists()
                if (exists) {
                    (receiver as InputDialogFragment).showError((argument as PDFCombinePreviewAct).getString(2131886685))
                } else {
                    val act = argument as PDFCombinePreviewAct
                    val model = act.getPreviewModel()
                    val intent = IntentHelper.intentFor(PDFCombineAct::class.java)
                    IntentHelper.putExtras(intent, arrayOf(Pair(StringDecoder.decode(""), model.files)))
                    IntentHelper.putExtras(intent, arrayOf(Pair(StringDecoder.decode(""), outputPath)))
                    IntentHelper.start(intent, act, false)
                    (receiver as InputDialogFragment).dismiss()
                }
            }
            7 -> onConfirm(value as Boolean)
            8 -> openDocument(value as DocumentItem)
            9 -> onConfirm(value as Boolean)
            10 -> openDocument(value as DocumentItem)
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
