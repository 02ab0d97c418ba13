package app.dialog

import androidx.viewbinding.ViewBindings

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rennelio.all.R
import app.support.Analytics
import app.base.BaseDialog
import app.binding.InfoDialogBinding
import app.binding.InfoRowBinding
import app.files.util.AppHelpers
import app.files.util.FormatUtils
import app.mime.DocumentItem
import app.mime.MimeTypes
import app.strings.StringDecoder

class InfoDialogFragment : BaseDialog<InfoDialogBinding>() {
    var message: String? = null
    var screenName: String? = null
    var onAction: (() -> Unit)? = null
    var item: DocumentItem? = null
    var logEvent: String? = null
    var title: String? by ::screenName
    var subtitle: String? by ::logEvent
    var onConfirm: (() -> Unit)? by ::onAction

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): InfoDialogBinding {
        // Inflated with the fragment's own inflater; the first missing view is reported by id.
        val root = this.layoutInflater.inflate(R.layout.dialog_pdf_info, viewGroup, false)
        var missingId = R.id.btn_cancel
        val cancelButton = ViewBindings.findChildViewById(root, R.id.btn_cancel) as AppCompatButton?
        if (cancelButton != null) {
            missingId = R.id.btn_confirm
            val confirmButton = ViewBindings.findChildViewById(root, R.id.btn_confirm) as AppCompatButton?
            if (confirmButton != null) {
                missingId = R.id.layout_content
                if ((ViewBindings.findChildViewById(root, R.id.layout_content) as ConstraintLayout?) != null) {
                    missingId = R.id.layout_title
                    if ((ViewBindings.findChildViewById(root, R.id.layout_title) as ConstraintLayout?) != null) {
                        missingId = R.id.iv_image
                        if ((ViewBindings.findChildViewById(root, R.id.iv_image) as AppCompatImageView?) != null) {
                            missingId = R.id.layout_file
                            val rowView = ViewBindings.findChildViewById(root, R.id.layout_file) as View?
                            if (rowView != null) {
                                val row = InfoRowBinding.bind(rowView)
                                missingId = R.id.tv_message
                                val messageView = ViewBindings.findChildViewById(root, R.id.tv_message) as AppCompatTextView?
                                if (messageView != null) {
                                    return InfoDialogBinding(root as LinearLayout, cancelButton, confirmButton, row, messageView)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException(
            StringDecoder.decode("") + resourceName
        )
    }

    override fun setupViews() {
        val screenName = screenName
        if (!TextUtils.isEmpty(screenName)) {
            Analytics.logEvent(screenName!!)
        }
        val item = item
        if (item != null) {
            binding.layoutFile.tvName.text = item.name
            val details = FormatUtils.formatSize(item.size) + StringDecoder.decode("") + FormatUtils.formatDate(item.date)
            binding.layoutFile.tvDetails.text = details
            val icon = binding.layoutFile.ivIcon
            icon.setImageResource(MimeTypes.getIconRes(MimeTypes.getTypeCode(item.mimeType)))
            binding.layoutFile.ivBadge.visibility = AppHelpers.visibilityOf(item.hasPreview)
        }
        val message = message
        if (message != null) {
            binding.tvMessage.text = message
        }
    }

    override fun setupListeners() {
        binding.btnCancel.setOnClickListener(InfoSheetClickListener(this, 0))
        binding.btnConfirm.setOnClickListener(InfoSheetClickListener(this, 1))
    }

    override fun isFullScreen(): Boolean = false


}
