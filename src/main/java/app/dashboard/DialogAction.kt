package app.dashboard

import app.support.Analytics
import app.analytics.Placement as EventCategory
import app.strings.StringDecoder

class DialogAction(
    private val fragment: DashboardFragment,
    private val type: Int
) : () -> Unit {


    override fun invoke() {
        when (type) {
            1 -> {
                fragment.permissionHelper.openStorageSettings()
            }
            2 -> {
                fragment.permissionHelper.openStorageSettings()
            }
            else -> {
                fragment.tourGuide?.dismiss()
                Analytics.logEvent(
                    StringDecoder.decode(""), EventCategory.DEFAULT
                    ,
                    mutableMapOf(StringDecoder.decode("") to StringDecoder.decode(""))
                )

            }
        }
    }
}
