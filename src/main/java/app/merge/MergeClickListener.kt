package app.merge

import app.core.IntentHelper

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.support.Analytics
import app.strings.StringDecoder
import app.util.CoroutineUtils
import com.rennelio.all.ui.func.pdf.merge.preview.PDFCombinePreviewAct
import com.rennelio.all.ui.select.multiselect.MultiSelectOptionsAct

/**
 * معالج النقر داخل `PDFCombinePreviewAct`.
 * - الوضع 0: يستدعي `kind` على نموذج العرض ثم يطلق `PreviewLoadJob`.
 * - الوضع 1: الرجوع عبر `onBackPressed()`.
 * - غير ذلك: يفتح `MultiSelectOptionsAct` مع مسارات الملفات الحالية.
 */
    class MergeClickListener(
        private val activity: PDFCombinePreviewAct,
        private val mode: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val act = activity
            when (mode) {
                0 -> {
                    PreviewViewModel.reportEvent(act.getViewModel(), StringDecoder.decode(""))
                    CoroutineUtils.launch(act.lifecycleScope, null, PreviewLoadJob(act, null), 3)
                }
                1 -> {
                    act.onBackPressed()
                }
                else -> {
                    // Handle add files click
                    Analytics.getInstance().refresh()
                    val viewModel = act.getViewModel()
                    val currentItemPaths = viewModel.items.map { it.path }
                    val intent = IntentHelper.intentFor(MultiSelectOptionsAct::class.java)
                    IntentHelper.putExtras(intent, Pair(StringDecoder.decode(""), true))
                    IntentHelper.putExtras(intent, Pair(StringDecoder.decode(""), ArrayList(currentItemPaths)))
                    act.pickerLauncher.launch(intent)
                }
            }
        }
    }
