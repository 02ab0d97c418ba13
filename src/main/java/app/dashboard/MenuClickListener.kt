package app.dashboard

import android.view.View
import app.support.Analytics
import app.strings.StringDecoder
import com.rennelio.all.ui.app.settings.AppSetAct
import app.core.IntentHelper

class MenuClickListener(
    private val fragment: DashboardFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                IntentHelper.start(
                    IntentHelper.intentFor(
                        AppSetAct::class.java

                    ), fragment.requireActivity(), false
                )
            }

            else -> {
                fragment.listViewModel
                Analytics.logEvent(StringDecoder.decode(""))
                fragment.permissionHelper.openStorageSettings()
            }
        }
    }
}
