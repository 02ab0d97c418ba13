package app.settings

import bus.EventHub
import com.rennelio.all.core.AllRenneLio
import com.rennelio.all.ui.app.settings.AppSetAct
import compat.ActivityHelper
import event.SettingsEvent
import util.KotlinHelpers

class AppSetResetAction(private val act: AppSetAct): () -> Unit {

    override fun invoke() {
        AllRenneLio.initialized = true
        EventHub.post(EventHub.instance, SettingsEvent())
        KotlinHelpers.launch(com.bumptech.glide.e_2.i(act), null, AppSetResetJob(null), 3)
        ActivityHelper.refresh(act)
    }

}
