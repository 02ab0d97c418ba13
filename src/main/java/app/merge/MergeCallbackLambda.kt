package app.merge

import android.net.Uri
import app.actions.OpenProtectedFileJob
import app.dialog.InfoDialogFragment
import app.dialog.PasswordDialogFragment
import app.dialog.PasswordDialogFragment3
import app.files.util.AppHelpers
import androidx.lifecycle.lifecycleScope
import app.mime.DocumentItem
import app.mime.PaintPool
import androidx.lifecycle.viewModelScope
import app.single.PickerAction
import app.single.PickerRefreshJob
import app.single.SavePasswordStateJob
import app.storage.PdfFile
import app.strings.StringDecoder
import app.util.CoroutineUtils
import com.artifex.mupdf.fitz.PDFDocument
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import com.rennelio.all.ui.select.singleselect.SingleOptionPickerPage
import kotlin.coroutines.Continuation

/**
 * ردود نداء مربعات كلمة المرور.
 *
 * - الأوضاع 0 و2 و4 و5 تستقبل كلمة المرور المدخلة وتتحقق منها عبر `checkPassword`.
 * - الأوضاع 1 و3 و6 تستقبل نتيجة منطقية وتعالجها عبر `handleResult`.
 */
    class MergeCallbackLambda(
        private val mode: Int,
        private val validator: Any?,
        private val progress: Any?,
        private val holder: Any?,
        private val host: Any?
    ) : (Any?) -> Unit {

        constructor(validator: PdfFile, progress: PasswordDialogFragment, host: PDFViewerAct, holder: DocumentItem) :
            this(2, validator, progress, holder, host)

        constructor(holder: DocumentItem, progress: SingleOptionPickerPage, host: PasswordDialogFragment3, validator: PdfFile) :
            this(6, validator, progress, holder, host)

        fun checkPassword(p1: String) {
            when (mode) {
                0 -> {
                    val pdf = validator as PdfFile
                    val ok = pdf.authenticate(p1)
                    (progress as PasswordDialogFragment).onPasswordChecked(ok)
                    if (ok) {
                        pdf.close()
                        (holder as DocumentItem).password = p1
                        (host as Continuation<Boolean>).resumeWith(Result.success(true))
                    }
                }
                2 -> {
                    val pdf = validator as PdfFile
                    val ok = pdf.authenticate(p1)
                    (progress as PasswordDialogFragment).onPasswordChecked(ok)
                    if (ok) {
                        val viewerAct = host as PDFViewerAct
                        val openJob = OpenProtectedFileJob(viewerAct, pdf, holder as DocumentItem, p1, null)
                        CoroutineUtils.launch(viewerAct.lifecycleScope, null, openJob, 3)
                    }
                }
                4 -> {
                    val podViewModel = validator as PaintPool
                    val pdf = podViewModel.document as PDFDocument?
                    val ok = pdf?.authenticatePassword(p1) ?: false
                    (progress as PasswordDialogFragment).onPasswordChecked(ok)
                    if (ok) {
                        val preview = holder as PDFViewerAct
                        val s = MergeCallbackLambda(3, podViewModel, preview, host as Uri?, p1)
                        preview.runWithLifecycle(s)
                    }
                }
                else -> {
                    val pdf = validator as PdfFile
                    val ok = pdf.authenticate(p1)
                    (progress as PasswordDialogFragment).onPasswordChecked(ok)
                    if (ok) {
                        pdf.close()
                        val file = holder as DocumentItem
                        file.password = p1
                        val viewer = host as SingleOptionPickerPage
                        viewer.selectFile(file)
                    }
                }
            }
        }

        fun handleResult(success: Boolean) {
            when (mode) {
                1 -> {
                    (validator as PdfFile).close()
                    PDFViewerAct.openDocument(progress as PDFViewerAct, holder as DocumentItem, null, host as String)
                }
                3 -> {
                    (validator as PaintPool).close()
                    PDFViewerAct.openDocument(progress as PDFViewerAct, null, holder as Uri?, host as String)
                }
                else -> {
                    if (success) {
                        val file = holder as DocumentItem
                        file.unlocked = true
                        file.password = ""
                        val page = progress as SingleOptionPickerPage
                        val message = page.getString(2131886738)
                        val info = InfoDialogFragment()
                        info.title = StringDecoder.decode("")
                        info.subtitle = StringDecoder.decode("")
                        info.message = message
                        info.item = file
                        info.onConfirm = PickerAction(page, file, 0)
                        info.show(page.dialogFragmentManager())
                        CoroutineUtils.launch((host as PasswordDialogFragment3).lifecycleScope, null, PickerRefreshJob(page, file, null), 3)
                        val viewModel = page.getViewModel()
                        val path = file.path
                        val unlocked = file.unlocked
                        CoroutineUtils.launch(viewModel.viewModelScope, null, SavePasswordStateJob(path, unlocked, null), 3)
                    } else {
                        AppHelpers.showToast(2131886664)
                    }
                    (validator as PdfFile).close()
                    (host as PasswordDialogFragment3).dismiss()
                }
            }
        }

        override fun invoke(p1: Any?) {
            when (mode) {
                0, 2, 4, 5 -> checkPassword(p1 as String)
                else -> handleResult(p1 as Boolean)
            }
        }
    }
