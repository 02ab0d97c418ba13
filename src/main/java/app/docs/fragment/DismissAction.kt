package app.docs.fragment

import app.dialog.ActionDialog

class DismissAction(val dialog: ActionDialog, val variant: Int) : () -> Unit{

    override fun invoke() {
        when (variant) {
            2 -> {
                dialog.onAction.invoke()
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
