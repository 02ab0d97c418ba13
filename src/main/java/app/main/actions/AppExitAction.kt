package app.main.actions

import app.dialog.IntentDialog
import com.rennelio.all.ui.main.AppMasterAct

class AppExitAction(private val activity: AppMasterAct, private val mode: Int) : () -> Unit {
    private fun execute() {
        when (mode) {
            0 -> IntentDialog().apply {
                onIntent = FragmentIntentHandler(this, 0)
                showIn(this@AppExitAction.activity.supportFragmentManager)
            }

            else -> activity.finishAffinity()
        }
    }

    override fun invoke() { execute() }
}
