package com.rennelio.all.ui.load

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import com.rennelio.all.ui.main.AppMasterAct
import app.binding.LottieLoadingBinding
import app.analytics.Placement as EventScope
import app.core.IntentHelper
import app.pdf.viewer.PdfViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import document.load.DialogProgressHost
import document.load.DocumentImporter
import app.storage.PickerRouter
import app.strings.StringDecoder
import app.support.Analytics

class NormalLoadAct : BaseActivity<LottieLoadingBinding>() {

    companion object {
        const val INITIAL_VALUE = 0
        const val DEFAULT_MODE = 3

        @JvmStatic
        fun launchNext(act: NormalLoadAct) = act.launchNext()
    }

    private fun launchNext() {
        val nextActivityClass = if (viewModel.mode == 1) AppMasterAct::class.java else PDFViewerAct::class.java
        PickerRouter.setTargetActivity(nextActivityClass)
        if (viewModel.mode == 1) {
            val intent = IntentHelper.intentFor(PDFViewerAct::class.java)
            IntentHelper.putExtras(
                intent,
                StringDecoder.decode("") to viewModel.item,
                StringDecoder.decode("") to 1,
                StringDecoder.decode("") to StringDecoder.decode("")
            )
            IntentHelper.start(intent, this, true)
        } else {
            // The default mode hands the document it loaded on to the screen recorded above, the viewer.
            val intent = IntentHelper.intentFor(nextActivityClass)
            IntentHelper.putExtras(intent, PdfViewModel.EXTRA_DOCUMENT to viewModel.item)
            IntentHelper.start(intent, this, true)
        }
    }

    val viewModel by viewModels<DialogProgressHost>()

    @JvmName("loadViewModel")
    fun getViewModel(): DialogProgressHost = viewModel
    override fun createBinding() = LottieLoadingBinding.inflate(layoutInflater)
    override fun setupContent() {}

    override fun setupViews() {
    }

    override fun loadData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.contentLoadComplete.collectLatest {
                    PickerRouter.setIsPickFlowActive(false)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collectLatest {
                    if (it == 3) launchNext()
                }
            }
        }
    }

    override fun setupScreen() {
        viewModel.apply {
            path = intent.getStringExtra(StringDecoder.decode("")).orEmpty()
            mode = intent.getIntExtra(StringDecoder.decode(""), 3)
            message = StringDecoder.decode(
                when (mode) {
                    1 -> "v7PmvsaxyLrg"
                    2 -> "v7PmvsaxyLbW08vFnsE="
                    else -> "t7fbs8GwzbrmycDU"
                }
            )
        }
        binding.messageText.text = getString(if (viewModel.mode == 1) 2131886911 else 2131886912)
        if (viewModel.mode == 1) {
            Analytics.logEvent(StringDecoder.decode(""))
        } else {
            Analytics.logEvent(
                StringDecoder.decode(""),
                EventScope.DETAILED,
                mapOf(StringDecoder.decode("") to viewModel.path)
            )
        }
        viewModel.animation.start()
        lifecycleScope.launch {
            viewModel.document = DocumentImporter(this@NormalLoadAct).importDocument()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.animation.pause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.animation.resume()
    }

    // Back is ignored while loading.
    override fun onBackPressed() {}

}
