package app.dialog

import android.text.TextUtils
import android.view.View
import app.support.Analytics

class InfoSheetClickListener(val dialog: InfoDialogFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> dialog.dismiss()
            else -> {
                val logEvent = dialog.logEvent
                if (!TextUtils.isEmpty(logEvent)) {
                    Analytics.logEvent(logEvent!!)
                }
                dialog.onAction?.invoke()
                dialog.dismiss()
            }
        }
    }
}
