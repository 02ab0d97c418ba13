/*
 * Used as the reset dialog's confirm callback: it sets the initialized flag, posts a
 * SettingsEvent, launches AppSetResetJob on the activity's lifecycle scope and refreshes the
 * activity.
 */
package app.settings

import bus.EventHub
import com.rennelio.all.core.AllRenneLio
import com.rennelio.all.ui.app.settings.AppSetAct
import compat.ActivityHelper
import event.SettingsEvent
import app.util.CoroutineUtils as KotlinHelpers
import androidx.lifecycle.lifecycleScope

class AppSetResetAction(private val act: AppSetAct): () -> Unit {

    override fun invoke() {
        AllRenneLio.initialized = true
        EventHub.post(EventHub.instance, SettingsEvent())
        KotlinHelpers.launch(act.lifecycleScope, null, AppSetResetJob(null), 3)
        ActivityHelper.refresh(act)
    }

}
