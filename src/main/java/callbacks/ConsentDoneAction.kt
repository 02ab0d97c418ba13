package callbacks

import androidx.lifecycle.lifecycleScope
import app.launch.StartupSetupCoroutine
import app.util.CoroutineUtils
import com.rennelio.all.ui.app.start.AppLaunchAct

/** Run when the splash's consent step is over: starts the splash's loading (ads, progress, next screen). */
class ConsentDoneAction(private val activity: AppLaunchAct) : () -> Unit {
    override fun invoke() {
        CoroutineUtils.launch(activity.lifecycleScope, null, StartupSetupCoroutine(activity, null), 1)
    }
}
