package app.support

import app.core.IntentHelper
import app.dialog.FeedbackDialog
import com.rennelio.all.ui.app.feedback.AppFeedbackAct
import com.rennelio.all.ui.main.AppMasterAct

/** The main screen's answer when the feedback flag is set: the feedback prompt, whose submit opens the feedback screen. */
object ActivityActions {
    @JvmStatic
    fun handleConfirmed(activity: AppMasterAct) {
        val dialog = FeedbackDialog()
        dialog.onSubmit = { IntentHelper.start(IntentHelper.intentFor(AppFeedbackAct::class.java), activity, false) }
        dialog.show(activity.supportFragmentManager)
    }
}
