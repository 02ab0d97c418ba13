package app.dispatch

import android.app.Dialog

/** Closes [dialog] when the task it was shown for ends ([kind] names the task's caller). */
class DialogAction(private val dialog: Dialog, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
