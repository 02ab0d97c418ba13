/*
 * Packs many deferred actions into one Runnable: the constructor stores an integer selector and
 * three untyped values, and run casts those values to the types the chosen branch needs before
 * calling into it. Branches cover emoji font loading, fragment view transitions, Facebook login
 * results, task chaining, intent processing, config callbacks and several ad library callbacks.
 * Casts are checked only when run executes, so a selector paired with values of the wrong types
 * fails with a ClassCastException on the running thread, not at construction.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.h_2
import androidx.fragment.app.i_2
import androidx.fragment.app.m_2
import androidx.fragment.app.p1_2
import androidx.fragment.app.x1_2
import app.emojiconfig.DefaultEmojiConfig
import app.emojiinit.BackgroundLoader
import app.messaging.IntentProcessingService
import net.platform.conscrypt.PathParser
import app.remoteconfig.ConfigContainer
import app.remoteconfig.ParameterHandler
import app.sqlite.QueryInterceptor
import app.taskutil.TaskContinuation
import app.taskutil.TaskUtils
import com.facebook.login.b_2
import com.facebook.login.c0_2
import com.facebook.login.s
import com.facebook.p_2
import com.facebook.y_2
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.ironsource.ak
import com.ironsource.d4_2
import com.ironsource.`d4_2$c`
import com.ironsource.hi
import com.ironsource.k5_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.q4_2
import com.ironsource.q6_2
import com.ironsource.qi
import com.ironsource.rg_2
import com.ironsource.si
import com.ironsource.ug_2
import com.ironsource.wd_2
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.load.`MraidJsLoader$downloadJs$1$2`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response
import com.vungle.ads.internal.network.TpatSender
import com.vungle.ads.internal.util.ImageLoader
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

// Deferred action whose behaviour is picked by [runner]; the other three fields carry its captured values.
class RunnableDispatcher : Runnable {
    /**
     * The three values have fixed roles per branch; for example runner 7 needs a Callable, an
     * Executor and a TaskCompletionSource in that order.
     */
    constructor(runner: Int, variables: Any?, arguments: Any?, requestCode: Any?) {
        this.runner = runner
        this.variables = variables
        this.arguments = arguments
        this.requestCode = requestCode
    }

    @JvmField
    val runner: Int
    @JvmField
    val variables: Any?
    @JvmField
    val arguments: Any?
    @JvmField
    val requestCode: Any?

    override fun run() {
        // Each branch casts the fields again on every call and keeps nothing, so running the same
        // instance twice repeats its action.
        when (this.runner) {
            0 -> {
                val fontRequester: BackgroundLoader = variables as BackgroundLoader
                val parser: PathParser = arguments as PathParser
                val executor: ThreadPoolExecutor = requestCode as ThreadPoolExecutor
                try {
                    // A null font request is turned into a RuntimeException, so the catch below
                    // handles the missing-provider case the same way as any other failure.
                    val emojiFontRequest: FontRequest? = DefaultEmojiConfig.create(fontRequester.context as Context)
                    if (emojiFontRequest != null) {
                        val loader = emojiFontRequest.metadataLoader as FontMetadataLoader
                        synchronized(loader.lock) { loader.executor = executor }
                        // The executor is set on the loader under its lock before load starts, and
                        // the callback gets that same executor.
                        emojiFontRequest.metadataLoader.load(LoadCallback(parser, executor))
                    } else throw RuntimeException("EmojiCompat font provider not available on this device.")
                } catch (throwable: Throwable) {
                    // Every failure is reported to the parser first, and then the pool is shut
                    // down so it takes no further work.
                    parser.onFailed(throwable)
                    executor.shutdown()
                }
            }

            1 -> {
                val awaitingContainerChanges: MutableList<Any?> = variables as MutableList<Any?>
                val operation: x1_2 = arguments as x1_2
                val owner: m_2 = requestCode as m_2
                // The contains check makes the action happen only once: a second run for the same
                // operation finds it already removed and does nothing.
                if (awaitingContainerChanges.contains(operation)) {
                    awaitingContainerChanges.remove(operation)
                    m_2.a(operation)
                }
            }

            2 -> {
                val impl: p1_2 = variables as p1_2
                val view: View = arguments as View
                val lastInEpicenterRect: Rect = requestCode as Rect
                // The stored rect is passed first and the view second.
                p1_2.g(lastInEpicenterRect, view)
            }

            3 -> {
                val owner: m_2 = variables as m_2
                val view: View = arguments as View
                val animationInfo: i_2 = requestCode as h_2
                owner.a.endViewTransition(view)
                animationInfo.a()
            }

            4 -> {
                val owner: QueryInterceptor = variables as QueryInterceptor
                val sql: String = arguments as String
                val inputArguments: List<*> = requestCode as List<*>
                throw NullPointerException()
            }

            5 -> {
                val owner: b_2 = variables as b_2
                val request: s = arguments as s
                val values: Bundle = requestCode as Bundle
                try {
                    // A p_2 thrown by i skips the success call, and n is then called with a null
                    // bundle and the exception instead.
                    owner.i(values, request)
                    owner.n(request, values, null)
                } catch (ex: p_2) {
                    owner.n(request, null, ex)
                }
            }

            6 -> {
                val owner: c0_2 = variables as c0_2
                val request: s = arguments as s
                val extras: Bundle = requestCode as Bundle
                try {
                    // y_2 is caught before p_2; a y_2 passes three values read from its u field to
                    // n, while a p_2 passes only its message.
                    owner.i(extras, request)
                    owner.o(extras, request)
                } catch (factoryEx: y_2) {
                    owner.n(request, factoryEx.u.w, factoryEx.u.a(), factoryEx.u.u.toString())
                } catch (facebookException: p_2) {
                    owner.n(request, null, facebookException.message, null)
                }
            }

            7 -> {
                val task: Callable<*> = variables as Callable<*>
                val executor: Executor = arguments as Executor
                val source: TaskCompletionSource<Any?> = requestCode as TaskCompletionSource<Any?>
                val executorService: ExecutorService = TaskUtils.continuationExecutor
                // The callable runs on the current thread; the Task it returns is continued on the
                // given executor and feeds source, while an exception from call itself fails
                // source directly.
                try {
                    (task.call() as Task<Any?>).continueWith(executor, TaskContinuation(1, source))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            8 -> {
                val owner: IntentProcessingService = variables as IntentProcessingService
                val intent: Intent = arguments as Intent
                val source: TaskCompletionSource<Any?> = requestCode as TaskCompletionSource<Any?>
                val state: Int = IntentProcessingService.state
                // finally completes source with null even when processIntent throws, so whoever
                // waits on it is released; the exception still leaves run.
                try {
                    owner.processIntent(intent)
                } finally {
                    source.setResult(null)
                }
            }

            9 -> {
                val consumer: BiConsumer<String, ConfigContainer> = variables as BiConsumer<String, ConfigContainer>
                val name: String = arguments as String
                val value: ConfigContainer = requestCode as ConfigContainer
                val state: Int = ParameterHandler.state
                // The named config value reaches the consumer on whatever thread runs this.
                consumer.accept(name, value)
            }

            10 -> {
                // Branches 10 through 26 each forward the three values, cast, to one static
                // helper, in that helper's argument order; this order differs between branches,
                // since 12 and 18 put the error first and the owner last.
                ak.P(variables as ak, arguments as AdapterNativeAdData, requestCode as AdapterNativeAdViewBinder)
            }

            11 -> {
                `d4_2$c`.c(variables as d4_2, arguments as String, requestCode as d4_2.d_2)
            }

            12 -> {
                hi.i(variables as IronSourceError, arguments as AdInfo, requestCode as hi)
            }

            13 -> {
                hi.k(variables as hi, arguments as String, requestCode as Activity)
            }

            14 -> {
                k5_2.G(variables as k5_2, arguments as View, requestCode as FrameLayout.LayoutParams)
            }

            15 -> {
                q4_2.b(variables as q4_2, arguments as ImpressionDataListener, requestCode as ImpressionData)
            }

            16 -> {
                q6_2.b(variables as q6_2, arguments as rg_2, requestCode as wd_2)
            }

            17 -> {
                qi.j(variables as qi, arguments as String, requestCode as Activity)
            }

            18 -> {
                qi.s(variables as IronSourceError, arguments as AdInfo, requestCode as qi)
            }

            19 -> {
                // Branches 19 and 20 both start initialisation, but in opposite argument orders:
                // 19 takes the context first, while 20 takes the request first.
                si.d(variables as Context, arguments as LevelPlayInitRequest, requestCode as LevelPlayInitListener)
            }

            20 -> {
                ug_2.d(variables as InitRequest, arguments as Context, requestCode as InitListener)
            }

            21 -> {
                AssetDownloader.a(variables as AssetDownloader, arguments as DownloadRequest, requestCode as AssetDownloadListener)
            }

            22 -> {
                // Branches 22 and 23 form the success and failure paths of one metadata fetch: 22
                // carries a Response and 23 a Throwable, with the placement in different
                // positions.
                `DefaultAdLoader$fetchAdMetadata$1`.a(variables as DefaultAdLoader, arguments as Placement, requestCode as Response)
            }

            23 -> {
                `DefaultAdLoader$fetchAdMetadata$1`.b(variables as DefaultAdLoader, arguments as Throwable, requestCode as Placement)
            }

            24 -> {
                `MraidJsLoader$downloadJs$1$2`.a(variables as AssetDownloadListener.DownloadError, arguments as DownloadRequest, requestCode as File)
            }

            25 -> {
                `MraidJsLoader$downloadJs$1$2`.b(variables as File, arguments as File, requestCode as File)
            }

            26 -> {
                TpatSender.a(variables as TpatSender, arguments as String, requestCode as String)
            }

            else -> {
                // Any runner outside 0 to 26, negatives included, lands here, so a wrong selector
                // fails on these casts instead of doing nothing.
                ImageLoader.a(variables as String, arguments as ImageLoader, requestCode as Function1<Any?, Unit>)
            }
        }
    }
}
