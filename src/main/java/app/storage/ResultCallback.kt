package app.storage

import app.dialog.LoadingDialog

// Dismisses the dialog before handing the result to the callback.
class ResultCallback(
    private val dialog: LoadingDialog,
    private val callback: (Boolean) -> Unit,
    private val mode: Int
) : (Boolean) -> Unit {
    override operator fun invoke(locked: Boolean) {

        when (mode) {
            0 -> {
                dialog.dismissDialog()
                callback.invoke(locked)
            }
            else -> {
                dialog.dismissDialog()
                callback.invoke(locked)
            }
        }
    }
}
