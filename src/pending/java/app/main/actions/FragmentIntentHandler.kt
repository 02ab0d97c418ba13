package app.main.actions

import android.content.Intent
import app.dialog.IntentDialog

class FragmentIntentHandler(private val frag: IntentDialog, private val mode: Int) : (Intent) -> Unit {

    private fun launch(i: Intent) {
        when (mode) {
            0 -> kotlin.jvm.internal.j_2.s(i, frag.activity, false)
            else -> kotlin.jvm.internal.j_2.s(i, frag.activity, false)
        }
    }

    override fun invoke(i: Intent) { launch(i) }
}
