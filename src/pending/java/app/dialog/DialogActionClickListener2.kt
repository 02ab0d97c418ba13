package app.dialog

import android.content.Intent
import android.view.View
import app.R
import app.support.Analytics
import app.analytics.Placement as AnalyticsCategory
import app.util.CoroutineUtils
import app.data.DatabaseHolder
import app.data.DocumentMeta
import app.files.util.AppHelpers
import app.mime.MimeTypes
import app.permission.PermissionRequester
import app.strings.StringDecoder
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import app.core.IntentHelper

class DialogActionClickListener2(val dialog: PdfDialogFragment, val actionId: Int) : View.OnClickListener {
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
                if (!PermissionRequester.hasStorageAccess(dialog.requireActivity())) {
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
                CoroutineUtils.launch(e_2.i(fragment)) {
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
                CoroutineUtils.launch(e_2.i(fragment)) {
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
            7 -> { view.isSelected = !view.isSelected; val fragment = dialog; CoroutineUtils.launch(e_2.i(fragment)) { val snapshot = fragment.item; if (snapshot.meta == null) snapshot.meta = DocumentMeta(snapshot.name, snapshot.uri); val updated = snapshot.meta!!.copy(); updated.isFavorite = view.isSelected; DatabaseHolder.repository.save(updated) } }
            8 -> { c_2.G(StringDecoder.decode(""), StringDecoder.decode("")); dialog.onPrimaryAction?.invoke() }
            9 -> { c_2.G(StringDecoder.decode(""), StringDecoder.decode("")); dialog.onSecondaryAction?.invoke() }
            else -> { val decoded = StringDecoder.decode(if (dialog.item.hasPreview) "" else ""); c_2.G(decoded, StringDecoder.decode("")); dialog.onTertiaryAction?.invoke() }
        }
    }
}
