/*
 * Runs a fixed action or produces a value, chosen by kind. Kinds 4 to 9 run a side effect through
 * invokeUnit and return Unit. Kind 10 forces a lazily created ViewModelStoreOwner and returns its
 * viewModelStore, and any other kind throws.
 */
package app.dispatch

import androidx.lifecycle.ViewModelStoreOwner
import app.main.actions.FragmentIntentHandler
import app.launch.StartupSetupCoroutine
import app.dialog.NoticeFragment
import app.notice.NoticeHandler
import app.dialog.PolicyFragment
import app.picker.ViewerFragment
import com.rennelio.all.ui.app.start.AppLaunchAct
import com.rennelio.all.ui.func.office.DocumentViewerAct
import com.rennelio.all.ui.func.recycle.TrashBinAct
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.lifecycleScope
import app.util.CoroutineUtils

/**
 * No-argument operation whose behaviour is chosen by [kind]: builds a value
 * from [source], or runs a fixed action through [invokeUnit].
 */
class LazyInitializer(
    val source: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        4, 5, 6, 7, 8, 9 -> {
            invokeUnit()
            Unit
        }
        // Reading value creates the owner on first use, so this call may build it.
        10 -> (source as Lazy<ViewModelStoreOwner>).value.viewModelStore
        else -> error("LazyInitializer kind $kind is a library's own code, left out of the build (README)")
    }

    fun invokeUnit() {
        when (kind) {
            4 -> {
                val act = source as AppLaunchAct
                // The startup coroutine is tied to the activity's lifecycle scope, so it is
                // cancelled when that scope ends.
                CoroutineUtils.launch(act.lifecycleScope, null, StartupSetupCoroutine(act, null), 3)
            }
            5 -> (source as DocumentViewerAct).exitToMain()
            // Resumes the suspended caller with false; a continuation may only be resumed once, so
            // this instance must run at most once.
            6 -> (source as Continuation<Boolean>).resumeWith(Result.success(false))
            7 -> (source as NoticeHandler).handle()
            8 -> {
                // Each call builds a new policy dialog, wires its link clicks, and shows it on the
                // notice fragment's parent manager.
                val fragment = PolicyFragment()
                fragment.onLinkClick = FragmentIntentHandler(fragment, 1)
                fragment.show((source as NoticeFragment).parentFragmentManager)
            }
            else -> TrashBinAct.start((source as ViewerFragment).requireActivity(), false)
        }
    }
}
