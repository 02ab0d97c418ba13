package app.dashboard

import app.support.Analytics
import app.guide.GuideListener
import app.storage.LongPref
import app.strings.StringDecoder

class SheetDismissListener(
    private val fragment: DashboardFragment,
    private val showNotice: Boolean
) : GuideListener {

    override fun onDismiss() {
        fragment.sharedViewModel.loading = false
    }

    override fun onShown() {

        if (showNotice) {
            Analytics.logEvent(StringDecoder.decode(""))
        }

        var guideShown by LongPref(StringDecoder.decode(""), false)
        guideShown = true
        fragment.sharedViewModel
            .loading = true


    }
}
