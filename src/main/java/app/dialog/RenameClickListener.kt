package app.dialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.mime.DocumentItem
import app.support.Analytics
import app.util.CoroutineUtils
import app.zenvenia.DocumentMeta
import com.rennelio.all.R
import java.io.File

/**
 * The rename dialog's buttons: 0 cancels, 1 renames the document on disk to the typed name, then
 * in the lists and in its stored record. A blank name, a name with a path separator, or the name
 * of a file that already exists there is refused with a message in the dialog.
 */
class RenameClickListener(private val dialog: RenameDialogFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action == 0) {
            dialog.onCancel?.invoke()
            dialog.dismiss()
            return
        }
        val item = dialog.item ?: return
        val name = dialog.binding().inputLayout.editText.text?.toString()?.trim().orEmpty()
        when (val result = rename(item, name)) {
            null -> {
                item.meta?.let { meta ->
                    CoroutineUtils.launch(dialog.lifecycleScope, null, SaveFileNameCoroutine(meta, item.name, item.path, null), 3)
                }
                Analytics.component().refresh()
                dialog.dismiss()
            }
            else -> {
                dialog.binding().errorText.setText(result)
                dialog.binding().errorText.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Renames [item]'s file to [name] in the same folder and updates [item]; returns null when
         * done, else the message that refuses the name.
         */
        @JvmStatic
        fun rename(item: DocumentItem, name: String): Int? {
            if (name.isBlank()) return R.string.dialogs_rename_empty
            if (name.contains(File.separatorChar)) return R.string.dialogs_rename_invalid
            val source = File(item.path)
            val target = File(source.parentFile, name)
            if (target.path == source.path) return null
            if (target.exists()) return R.string.dialogs_rename_exists
            if (!source.renameTo(target)) return R.string.dialogs_rename_failed
            item.name = name
            item.path = target.path
            item.meta?.let { it.name = name; it.path = target.path }
            return null
        }
    }
}
