package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialog
import app.binding.DocumentMenuBinding
import app.mime.DocumentItem
import com.rennelio.all.R

/**
 * A document's menu: rename, file info, share, open, open with, favourite, lock or unlock, and move
 * to the recycle bin. [onConfirm] moves the file to the bin, [onAction] refreshes the list after a
 * change, and the first, second and third actions share, open, and lock or unlock it.
 */
class ActionDialog(
    @JvmField val item: DocumentItem,
    val showRemoveBookmark: Boolean,
    val isNamable: Boolean,
    val showRemoveRecent: Boolean,
    title: String?,
    regex: () -> Any?,
    actionListener: () -> Any?,
) : BaseDialog<DocumentMenuBinding>() {
    /** The list this menu was opened from, named in the events it logs. */
    val screenName: String = title.orEmpty()
    val onAction: () -> Any? = regex
    val onConfirm: () -> Any? = actionListener

    var onFirstAction: (() -> Any?)? = null
    var onSecondAction: (() -> Any?)? = null
    var onThirdAction: (() -> Any?)? = null
    var onPrimaryAction by ::onFirstAction
    var onSecondaryAction by ::onSecondAction
    var onTertiaryAction by ::onThirdAction

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DocumentMenuBinding =
        DocumentMenuBinding.inflate(inflater, container)

    override fun setupViews() {
        binding.titleText.text = item.name
        binding.favouriteButton.isSelected = item.meta?.favorite == true
        binding.renameRow.visibility = if (isNamable) View.VISIBLE else View.GONE
        binding.removeFavouriteRow.visibility = if (showRemoveBookmark) View.VISIBLE else View.GONE
        binding.lockRow.setText(if (item.needsPassword) R.string.dialogs_action_unlock else R.string.dialogs_action_lock)
    }

    override fun setupListeners() {
        binding.closeButton.setOnClickListener(ActionDialogClickListener(this, 0))
        binding.renameRow.setOnClickListener(ActionDialogClickListener(this, 1))
        binding.infoRow.setOnClickListener(ActionDialogClickListener(this, 2))
        binding.deleteRow.setOnClickListener(ActionDialogClickListener(this, 3))
        binding.openWithRow.setOnClickListener(ActionDialogClickListener(this, 4))
        binding.removeFavouriteRow.setOnClickListener(ActionDialogClickListener(this, 6))
        binding.favouriteButton.setOnClickListener(ActionDialogClickListener(this, 7))
        binding.shareRow.setOnClickListener(ActionDialogClickListener(this, 8))
        binding.openRow.setOnClickListener(ActionDialogClickListener(this, 9))
        binding.lockRow.setOnClickListener(ActionDialogClickListener(this, 10))
    }

    /** Shows the menu again after the rename dialog was left without renaming. */
    fun tryAgainRename() {
        if (isAdded) dialog?.show()
    }
}
