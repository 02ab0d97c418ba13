package app.main.actions

import app.core.IntentHelper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import app.strings.StringDecoder
import app.storage.LongPref
import app.support.ActivityActions
import com.rennelio.all.ui.app.feedback.AppFeedbackAct
import com.rennelio.all.ui.main.AppMasterAct

class AppStartHandler(private val activity: AppMasterAct, private val mode: Int) : (Any?) -> Unit {

    private fun handleResult(b: Boolean?) {
        when (mode) {
            0 -> if (b == true) {
                activity.run {
                    if (viewModel.consumed.get()) return
                    viewModel.consumed.set(true)
                    val passedIntro by LongPref(StringDecoder.decode(""), false)
                    val lastShown by LongPref(StringDecoder.decode(""), 0L)
                    val shownOnce by LongPref(StringDecoder.decode(""), false)
                    when {
                        !passedIntro -> activity.lifecycleScope.launchWhenCreated(CheckPermissionCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                        !shownOnce && !DateUtils.isToday(lastShown) -> activity.lifecycleScope.launchWhenCreated(DismissDialogCoroutine(activity, null) as suspend CoroutineScope.() -> Unit)
                        else -> viewModel.consumed.set(false)
                    }
                }
            }

            else -> if (b == true) {
                ActivityActions.handleConfirmed(activity)
            }
        }
    }

    override fun invoke(o: Any?) {
        when (mode) {
            1, 0 -> handleResult(o as Boolean?)
            else -> {
                val v = (o as Number).toFloat()
                if (v < 4f) {
                    IntentHelper.start(IntentHelper.intentFor(AppFeedbackAct::class.java), activity, false)
                } else {
                    try {
                        val intent = Intent(StringDecoder.decode(""))
                        intent.data = Uri.parse(StringDecoder.decode(""))
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
