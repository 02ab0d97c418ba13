/*
 * Handles taps on the action dialog's buttons. The dismiss code only closes the dialog. Any other
 * code first passes the adapter's selected choice to onSelect, then closes it.
 */
package app.dialog2

import android.view.View

class ActionClickListener(val dd : ActionDialog, val i : Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when(i) {
            ActionDialog.DISMISS_ACTION -> {
                dd.dismiss()
            }
            else -> {
                val selected = dd.adapter.selectedItem
                dd.onSelect.invoke(selected)
                dd.dismiss()
            }
        }
    }
}
