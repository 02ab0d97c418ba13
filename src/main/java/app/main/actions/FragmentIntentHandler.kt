package app.main.actions

import app.core.IntentHelper

import android.content.Intent
import androidx.fragment.app.Fragment as IntentDialog

class FragmentIntentHandler(private val frag: IntentDialog, private val mode: Int) : (Intent) -> Unit {

    private fun launch(i: Intent) {
        when (mode) {
            0 -> IntentHelper.start(i, frag.activity, false)
            else -> IntentHelper.start(i, frag.activity, false)
        }
    }

    override fun invoke(i: Intent) { launch(i) }
}
