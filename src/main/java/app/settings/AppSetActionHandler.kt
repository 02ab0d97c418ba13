/*
 * Reacts to a tap on a settings row by the ordinal of its SettingType. Ordinals 0 and 1 open a web
 * address taken from remote config. Ordinal 3 toggles the stored dark-mode preference and applies
 * night mode. Ordinal 2 asks for confirmation with AppSetResetAction as the callback, 4 shows a
 * rating dialog and 5 opens the feedback screen. Other ordinals and the position argument are
 * ignored.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import callback.ActivityCallback
import com.rennelio.all.core.AllRenneLio
import com.rennelio.all.ui.app.feedback.AppFeedbackAct
import com.rennelio.all.ui.app.settings.AppSetAct
import config.RemoteConfig as RemoteSettings
import app.support.Analytics as AppServices
import app.dialog.RatingFragment as ActionDialog
import app.dialogs.ConfirmDialog
import app.core.IntentHelper
import remote.RemoteKey
import setting.SettingItem
import setting.SettingType
import app.strings.StringDecoder as StringCipher
import androidx.appcompat.app.AppCompatDelegate
import app.storage.LongPref as BooleanPreference

class AppSetActionHandler(
    private val act: AppSetAct
): (SettingItem, Int) -> Unit {

    override fun invoke(item: SettingItem, position: Int) {
        val viewModel = act.viewModelLazy
        // Branches follow the enum's declaration order, so reordering SettingType constants
        // changes which action a row triggers.
        when(item.type.ordinal) {
            0, 1 -> {
                val appHelper = viewModel.value
                val pdfFile: String
                val defaultUrl: String
                // PRIMARY_LINK picks one remote key and fallback address, and the other link type
                // picks the second pair.
                if (SettingType.PRIMARY_LINK == item.type) {
                    pdfFile = StringCipher.decode("")
                    defaultUrl = StringCipher.decode("")
                } else {
                    pdfFile = StringCipher.decode("")
                    defaultUrl = StringCipher.decode("")
                }
                val pdfFileHash = ""
                val cache = RemoteSettings.instance
                val u = RemoteKey(pdfFile, pdfFileHash)
                val supportRemoteUrl = cache.supportRemoteUrl
                var remoteUrl = RemoteSettings.getString(u)
                // an empty remote value falls back to the built-in address
                if (remoteUrl.isBlank()) {
                    // When remote URLs are unsupported the built-in default is used as is;
                    // otherwise RemoteSettings.defaultValue derives it from that default.
                    remoteUrl = if (!supportRemoteUrl) defaultUrl else RemoteSettings.defaultValue(defaultUrl)
                }
                val uri = Uri.parse(remoteUrl)
                val web = IntentHelper.forAction(StringCipher.decode(""))
                web.setData(uri)
                web.setAction(StringCipher.decode(""))
                // NEW_TASK together with CLEAR_TASK starts the target in a task whose existing
                // activities are cleared first.
                web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                web.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                IntentHelper.start(web, act, false)
            }
            3 -> {
                val appHelper = viewModel.value
                AppServices.logEvent(StringCipher.decode(""), null, null, 14)
                val preference = BooleanPreference(StringCipher.decode(""), false)
                // The preference is read, negated and written back, so each tap flips it; example:
                // stored false becomes true.
                val action: Boolean = !AppSetAct.isEnabled(preference)
                preference.set(action)
                val appHelper2 = viewModel.value
                val enabled = AppSetAct.isEnabled(preference)
                // The dark-mode row in the view model's list is updated in place so its checked
                // state matches the stored preference.
                val next = appHelper2.items.value.firstOrNull { it.type == SettingType.DARK_MODE }
                if(next != null) {
                    next.checked = enabled
                }
                AllRenneLio.initialized = true
                if(AppSetAct.isEnabled(preference)) {
                    // Mode 2 is MODE_NIGHT_YES and mode 1 is MODE_NIGHT_NO.
                    AppCompatDelegate.setDefaultNightMode(2)
                } else {
                    AppCompatDelegate.setDefaultNightMode(1)
                }
            }
            2 -> {
                val nm = ConfirmDialog()
                // The reset is handed to the dialog as its confirm callback rather than run here.
                nm.onConfirm = AppSetResetAction(act)
                nm.showIn(act.fragmentManager())
            }
            4 -> {
                val dialog = ActionDialog()
                // ActivityCallback with code 4 becomes the rating dialog's action handler.
                dialog.onAction = ActivityCallback(act, 4)
                dialog.showIn(act.fragmentManager())
            }
            5 -> {
                IntentHelper.start(IntentHelper.intentFor(AppFeedbackAct::class.java), act, false)
            }
            else -> {
            }
        }
    }

}
