package app.dialog

import android.content.Intent
import android.view.View
import com.rennelio.all.R
import app.support.Analytics
import app.analytics.Placement as AnalyticsCategory
import app.util.CoroutineUtils
import app.zenvenia.DatabaseHolder
import app.zenvenia.DocumentMeta
import app.files.util.AppHelpers
import app.mime.MimeTypes
import app.permission.StoragePermissions
import app.strings.StringDecoder
import app.enums.EventTracker
import androidx.lifecycle.lifecycleScope
import app.core.IntentHelper

class ActionDialogClickListener(val dialog: ActionDialog, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> dialog.dismiss()
            1 -> { val rs = RenameDialogFragment(); rs.item = dialog.item; rs.onCancel = { dialog.tryAgainRename() }; rs.show(dialog.parentFragmentManager) }
            2 -> {
                val sheet = FileInfoFragment()
                sheet.info = dialog.item
                sheet.show(dialog.parentFragmentManager)
            }
            3 -> {
                if (!StoragePermissions.hasStorageAccess(dialog.requireActivity())) {
                    AppHelpers.showToast(R.string.saf_required_permission)
                } else {
                    val event = StringDecoder.decode("")
                    val iconKey = MimeTypes.getIconKey(dialog.item.getTypeCode())
                    if (!event.isBlank()) {
                        val params = LinkedHashMap<String, String>()
                        val screenName = dialog.screenName
                        if (!screenName.isBlank()) {
                            params[StringDecoder.decode("")] = screenName
                        }
                        if (!iconKey.isBlank()) {
                            params[StringDecoder.decode("")] = iconKey
                        }
                        if (params.isNotEmpty()) {
                            Analytics.logEvent(event, AnalyticsCategory.WITH_PARAMS, params)
                        } else if (!event.isBlank()) {
                            Analytics.logEvent(event)
                        }
                    }
                    dialog.onConfirm.invoke()
                dialog.dismiss()
                }
            }
            4 -> {
                val intent = Intent()
                IntentHelper.start(
                    IntentHelper.viewIntent(intent, dialog.item.uri, dialog.item.mimeType),
                    dialog.requireActivity(),
                    false
                )
            }
            5 -> {
                if (StringDecoder.decode("") == dialog.screenName) {
                    val event = StringDecoder.decode("")
                    if (!event.isBlank()) {
                        Analytics.logEvent(event)
                    }
                }
                val fragment = dialog
                CoroutineUtils.launch(fragment.lifecycleScope) {
                    val document = fragment.item
                    if (document.meta == null) {
                        document.meta = DocumentMeta(document.name, document.uri)
                    }
                    val updated = document.meta!!.copy()
                    updated.isFavorite = true
                    DatabaseHolder.repository.save(updated)
                    fragment.dismiss()
                }
            }
            6 -> {
                if (StringDecoder.decode("") == dialog.screenName) {
                    val event = StringDecoder.decode("")
                    if (!event.isBlank()) {
                        Analytics.logEvent(event)
                    }
                }
                val fragment = dialog
                CoroutineUtils.launch(fragment.lifecycleScope) {
                    val document = fragment.item
                    // The cached meta is created on first use from the item's name and uri.
                    if (document.meta == null) {
                        document.meta = DocumentMeta(document.name, document.uri)
                    }
                    val updated = document.meta!!.copy()
                    updated.isFavorite = false
                    DatabaseHolder.repository.save(updated)
                    fragment.dismiss()
                }
            }
            7 -> { view.isSelected = !view.isSelected; val fragment = dialog; CoroutineUtils.launch(fragment.lifecycleScope) { val snapshot = fragment.item; if (snapshot.meta == null) snapshot.meta = DocumentMeta(snapshot.name, snapshot.uri); val updated = snapshot.meta!!.copy(); updated.isFavorite = view.isSelected; DatabaseHolder.repository.save(updated) } }
            8 -> { EventTracker.instance.sendEvent(StringDecoder.decode(""), StringDecoder.decode("")); dialog.onPrimaryAction?.invoke() }
            9 -> { EventTracker.instance.sendEvent(StringDecoder.decode(""), StringDecoder.decode("")); dialog.onSecondaryAction?.invoke() }
            else -> { val decoded = StringDecoder.decode(if (dialog.item.hasPreview) "" else ""); EventTracker.instance.sendEvent(decoded, StringDecoder.decode("")); dialog.onTertiaryAction?.invoke() }
        }
    }
}
