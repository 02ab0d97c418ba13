package callback

import android.content.Intent
import android.net.Uri
import app.core.IntentHelper
import com.rennelio.all.ui.app.feedback.AppFeedbackAct
import com.rennelio.all.ui.app.settings.AppSetAct

/**
 * The rating dialog's answer, for the screen that showed it (kind 4: settings): under four stars
 * the feedback screen opens, otherwise the app's page in the store.
 */
class ActivityCallback(private val act: AppSetAct, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(stars: Any?) {
        val rating = (stars as? Number)?.toFloat() ?: 0f
        if (rating < 4f) {
            IntentHelper.start(IntentHelper.intentFor(AppFeedbackAct::class.java), act, false)
        } else {
            val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.packageName))
            store.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            act.startActivity(store)
        }
    }
}
