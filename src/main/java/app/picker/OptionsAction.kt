package app.picker

import app.core.IntentHelper


import app.support.Analytics
import app.browse.PermissionCallback
import app.ui.callbacks.ResultAction
import app.dialog.ActionDialog
import app.dialog.PasswordDialogFragment
import app.dialog.PasswordDialogFragment2
import app.dialog.PasswordDialogFragment3
import app.docs.fragment.DismissAction
import app.docs.fragment.PasswordCheckCallback
import app.mime.DocumentItem
import app.storage.PdfFile
import app.base.BaseDialog
import app.util.CoroutineUtils

/**
 * إجراءات خيارات ملف داخل `ViewerFragment`.
 *
 * - الوضع 0: يمرر مسار الملف إلى `Analytics` ثم يغلق مربع الحوار.
 * - الوضع 1: يطلب كلمة المرور إذا كان الملف محمياً ولم تنجح كلمة المرور المحفوظة.
 * - غير ذلك: يعرض `PasswordDialogFragment2` للملف المحمي أو `PasswordDialogFragment3` لغيره.
 */
    class OptionsAction(
        private val owner: ViewerFragment,
        private val file: DocumentItem,
        private val dialog: ActionDialog,
        private val mode: Int
    ) : kotlin.jvm.functions.Function0<kotlin.Unit> {
        override fun invoke() {
            val frag = owner
            val f = file

            when (mode) {
                0 -> {
                    val path = f.path
                    Analytics.getInstance().refresh()
                    val resolved = Analytics.getInstance().buildForPaths(listOf(path))
                    IntentHelper.start(resolved, frag.requireActivity(), false)
                    dialog.dismiss()
                }
                1 -> {
                    val l = DismissAction(dialog, 5)
                    val s = ResultAction(10, frag, l)

                    val resolved = DocumentItem.copyOf(f)
                    val pdf = PdfFile(resolved.path)
                    
                    if (pdf.needsPassword() && !pdf.authenticate(resolved.password)) {
                        val dialogFrag = PasswordDialogFragment()
                        dialogFrag.fileName = resolved.name
                        dialogFrag.showCancel = false
                        dialogFrag.onPasswordEntered = PasswordCheckCallback(pdf, dialogFrag, resolved, s, 2)
                        dialogFrag.onCancel = ViewerFragment.DEFAULT_CALLBACK
                        dialogFrag.show(frag.parentFragmentManager)
                    } else {
                        pdf.close()
                        s.invoke(resolved)
                    }
                }
                else -> {
                    val l = DismissAction(dialog, 6)
                    val pdf = PdfFile(f.path)
                    val dialogFrag: BaseDialog<*>
                    
                    if (pdf.needsPassword()) {
                        val dialog = PasswordDialogFragment2()
                        dialog.onPasswordSubmit = PermissionCallback(pdf, dialog, frag, f, l, 2)
                        dialogFrag = dialog
                    } else {
                        val dialog = PasswordDialogFragment3()
                        dialog.onSubmit = PermissionCallback(pdf, frag, f, l, dialog)
                        dialogFrag = dialog
                    }
                    dialogFrag.show(frag.parentFragmentManager)
                }
            }
        }
    }
