package com.rennelio.all.ui.func.pdf.viewer

import app.core.IntentHelper

import androidx.viewbinding.ViewBindings

import app.store.DeferredAction
import ads.AdManager
import app.analytics.Placement as EventCategory
import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.CoroutineUtils
import app.dialog.LoadingDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.support.Analytics as AppUtils
import com.rennelio.all.R
import base.BaseActivity
import builders.TooltipBuilder
import com.rennelio.all.ui.custom.edit.DocumentRedactBar
import com.rennelio.all.ui.custom.scroll.DocumentRollBar
import com.rennelio.all.ui.custom.viewer.DocumentPDFView
import com.rennelio.all.ui.custom.viewer.currentPage
import com.rennelio.all.ui.load.NormalLoadAct
import com.rennelio.all.ui.main.AppMasterAct
import app.binding.PdfViewerBinding
import app.binding.DrawerBinding as RollBarBinding
import app.binding.SidebarBinding as ViewerToolbarBinding
import app.strings.StringDecoder
import app.pdf.viewer.NoOpCallback
import dialog.UnsavedChangesDialog
import dialog.WaitingDialog
import app.ui.items.InflatedButtonItem
import app.ui.items.SpacerItem
import app.ui.items.TextItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.pdf.viewer.ViewerActionHandler
import app.viewer2.ViewerListener as ViewerTimerCoroutine
import app.mime.DocumentItem
import app.render.PdfPageView
import pdfview.PdfViewCloseTask
import app.search.SearchResult as OptionsPopup
import app.storage.PickerRouter
import androidx.lifecycle.viewModelScope
import app.pdf.thumbnail.PdfThumbnailAdapter
import app.pdf.thumbnail.ThumbnailViewHolder
import tooltip.Tooltip
import tooltip.TooltipConfig
import tooltip.TooltipException
import app.files.util.AppHelpers
import app.files.util.FormatUtils as DimenUtils
import app.pdf.viewer.ButtonStateListener
import viewer.CleanupTask
import viewer.CloseViewerTask
import app.pdf.viewer.DocumentLoadTask
import app.dialog.EmptyCallback as EmptyAdCallback
import viewer.ExitCallback
import app.pdf.viewer.FileLoadCoroutine
import app.pdf.viewer.LoadDocumentJob
import app.pdf.viewer.ObservePdfTask
import app.pdf.viewer.ObserveSecondaryTask
import app.pdf.viewer.ObserveSettingTask
import app.pdf.viewer.PdfViewModel
import viewer.ViewerAdCallback
import app.pdf.viewer.PdfViewerClickListener as ViewerBackAction
import app.pdf.viewer.ViewerCallback
import app.pdf.viewer.ViewerDismissListener
import app.pdf.viewer.ViewerInitCoroutine
import viewer.WaitTimeoutTask

class PDFViewerAct : BaseActivity<PdfViewerBinding>() {

    @get:JvmName("viewModelProperty")
    val viewModel: PdfViewModel by viewModels()

    fun getViewModel(): PdfViewModel = viewModel

    fun viewBinding(): PdfViewerBinding = binding

    @JvmField
    var loadingDialog: LoadingDialog? = null

    var isDrawingMode = true

    var searchState = false

    val eventTracker: PdfViewModel
        get() = viewModel

    var pageFragment: PdfThumbnailAdapter?
        get() = thumbnailAdapter
        set(value) {
            thumbnailAdapter = value
        }

    val attachedContext: android.content.Context?
        get() = this

    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun fragmentManager(): androidx.fragment.app.FragmentManager = supportFragmentManager

    fun openDocument(document: DocumentItem?, uri: android.net.Uri?, password: String?) =
        openDocument(this, document, uri, password)

    fun updatePageState(page: Int, oldPage: Int) {
        updatePageIndicator(this, page + 1, binding.pdfView.core?.pageCount ?: 0)
        thumbnailAdapter?.select(page)
        binding.thumbnailList.scrollToPosition(page)
        val core = binding.pdfView.core ?: return
        binding.pdfView.listener?.updateButtons(
            core.hasAnnotationsOnPage(page),
            core.hasHiddenAnnotationsOnPage(page)
        )
    }

    fun finishDrawing(keepTool: Boolean) {
        isDrawingMode = keepTool
        viewModel.editMode = true
    }

    fun saveChanges() {
        val path = binding.pdfView.fileName ?: viewModel.currentDocument()?.path ?: return
        val core = binding.pdfView.core ?: return
        viewModel.saving = true
        lifecycleScope.launch {
            core.clearOwnAnnotations(path, true)
            viewModel.saving = false
            binding.redactBar.closeEditMode()
        }
    }

    @JvmField
    var thumbnailAdapter: PdfThumbnailAdapter? = null

    var slideUpIn: Animation? = null
    var slideUpOut: Animation? = null
    var slideDownIn: Animation? = null
    var slideDownOut: Animation? = null
    var fadeIn: Animation? = null
    var fadeOut: Animation? = null

    @JvmField
    var pendingTask: OptionsPopup? = null
    @JvmField
    var adResultReceived = false
    var pendingDialog: WaitingDialog? = null
    var loadJob: Job? = null
    var isExiting: Boolean = false
    var tooltip: Tooltip? = null

    @JvmField
    var scrollEnabled = true
    val launcher = ButtonStateListener(this)

    override fun createBinding(): PdfViewerBinding {
        val view = layoutInflater.inflate(2131492901, null, false)
        var missingId = 2131296866
        run lookup@{
            val redactBar = ViewBindings.findChildViewById(view, 2131296866) as DocumentRedactBar? ?: return@lookup
            missingId = 2131296897
            val actionButton = ViewBindings.findChildViewById(view, 2131296897) as AppCompatImageView? ?: return@lookup
            missingId = 2131296958
            val searchOverlay = ViewBindings.findChildViewById(view, 2131296958) as ConstraintLayout? ?: return@lookup
            missingId = 2131297167
            ViewBindings.findChildViewById(view, 2131297167) as AppCompatImageView? ?: return@lookup
            missingId = 2131297185
            val pageIndicatorIcon = ViewBindings.findChildViewById(view, 2131297185) as AppCompatImageView? ?: return@lookup
            missingId = 2131297314
            val contentLayout = ViewBindings.findChildViewById(view, 2131297314) as LinearLayout? ?: return@lookup
            missingId = 2131297331
            val rollBarView = ViewBindings.findChildViewById<View>(view, 2131297331) ?: return@lookup
            val rollBarPanel = RollBarBinding.bind(rollBarView)
            missingId = 2131297333
            val toolbarView = ViewBindings.findChildViewById<View>(view, 2131297333) ?: return@lookup

            // the toolbar is an included layout, so a missing child is reported against it
            var toolbarMissingId = 2131296879
            val toolbar = run toolbarLookup@{
                val doneButton = ViewBindings.findChildViewById(toolbarView, 2131296879) as AppCompatButton?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131296911
                val searchNextButton = ViewBindings.findChildViewById(toolbarView, 2131296911) as AppCompatImageView?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131296919
                val searchPrevButton = ViewBindings.findChildViewById(toolbarView, 2131296919) as AppCompatImageView?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131296948
                ViewBindings.findChildViewById(toolbarView, 2131296948) as ConstraintLayout?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131296952
                val searchLayout = ViewBindings.findChildViewById(toolbarView, 2131296952) as ConstraintLayout?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131296961
                val titleLayout = ViewBindings.findChildViewById(toolbarView, 2131296961) as ConstraintLayout?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131297055
                val searchInput = ViewBindings.findChildViewById(toolbarView, 2131297055) as AppCompatEditText?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131297168
                val searchClearButton = ViewBindings.findChildViewById(toolbarView, 2131297168) as AppCompatImageView?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131297174
                val moreButton = ViewBindings.findChildViewById(toolbarView, 2131297174) as AppCompatImageView?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131297193
                val searchButton = ViewBindings.findChildViewById(toolbarView, 2131297193) as AppCompatImageView?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131297194
                val lockButton = ViewBindings.findChildViewById(toolbarView, 2131297194) as AppCompatImageView?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131297195
                val modeButton = ViewBindings.findChildViewById(toolbarView, 2131297195) as AppCompatImageView?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131297196
                ViewBindings.findChildViewById(toolbarView, 2131297196) as AppCompatImageView?
                    ?: return@toolbarLookup null
                toolbarMissingId = 2131297907
                val titleText = ViewBindings.findChildViewById(toolbarView, 2131297907) as AppCompatTextView?
                    ?: return@toolbarLookup null
                ViewerToolbarBinding(
                    toolbarView as ConstraintLayout,
                    doneButton, searchNextButton, searchPrevButton, searchLayout, titleLayout,
                    searchInput, searchClearButton, moreButton, searchButton, lockButton,
                    modeButton, titleText
                )
            } ?: throw NullPointerException(
                StringDecoder.decode("") +
                    toolbarView.resources.getResourceName(toolbarMissingId)
            )

            missingId = 2131297351
            val bottomBar = ViewBindings.findChildViewById(view, 2131297351) as LinearLayout? ?: return@lookup
            missingId = 2131297358
            val topBar = ViewBindings.findChildViewById(view, 2131297358) as LinearLayout? ?: return@lookup
            missingId = 2131297671
            val pdfView = ViewBindings.findChildViewById(view, 2131297671) as DocumentPDFView? ?: return@lookup
            missingId = 2131297711
            val thumbnailList = ViewBindings.findChildViewById(view, 2131297711) as RecyclerView? ?: return@lookup
            missingId = 2131297869
            ViewBindings.findChildViewById(view, 2131297869) as AppCompatTextView? ?: return@lookup
            missingId = 2131297887
            val pageNumberText = ViewBindings.findChildViewById(view, 2131297887) as AppCompatTextView? ?: return@lookup
            return PdfViewerBinding(
                view as ConstraintLayout, redactBar,
                actionButton, searchOverlay, pageIndicatorIcon, contentLayout, rollBarPanel, toolbar,
                bottomBar, topBar, pdfView, thumbnailList,
                pageNumberText
            )
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            StringDecoder.decode("") + resourceName
        )
    }

    override fun loadAnimations() {
        slideUpIn = AnimationUtils.loadAnimation(this, R.anim.pdf_slide_up_in)
        slideUpOut = AnimationUtils.loadAnimation(this, R.anim.pdf_slide_up_out)
        slideDownIn = AnimationUtils.loadAnimation(this, R.anim.pdf_slide_down_in)
        slideDownOut = AnimationUtils.loadAnimation(this, R.anim.pdf_slide_down_out)
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.pdf_fade_in)
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.pdf_fade_out)
    }

    override fun setupViews() {
        val toolbar = binding.toolbar
        toolbar.root.setOnClickListener(NoOpCallback(2))
        toolbar.root.setBackgroundResource(2131099764)

        toolbar.modeButton.apply {
            setImageResource(2131231798)
            visibility = View.VISIBLE
            setOnClickListener(ViewerBackAction(this@PDFViewerAct, 0))
        }
        toolbar.lockButton.apply {
            setImageResource(2131231801)
            visibility = View.VISIBLE
            setOnClickListener(ViewerBackAction(this@PDFViewerAct, 1))
        }
        toolbar.moreButton.apply {
            setImageResource(2131231799)
            visibility = View.VISIBLE
            setOnClickListener(ViewerBackAction(this@PDFViewerAct, 2))
        }
        toolbar.searchButton.apply {
            visibility = View.VISIBLE
            setImageResource(2131231800)
            setOnClickListener(ViewerBackAction(this@PDFViewerAct, 3))
        }
        toolbar.doneButton.apply {
            setText(2131886959)
            setOnClickListener(ViewerBackAction(this@PDFViewerAct, 4))
        }
        toolbar.searchClearButton.setOnClickListener(ViewerBackAction(this, 5))
        toolbar.searchInput.setOnKeyListener(ViewerActionHandler(this, 1))
        binding.redactBar.setListener(ViewerTimerCoroutine(this, 1))
        (binding.rollBarPanel.rollBar as DocumentRollBar).setSeekbarProgressListener(ViewerTimerCoroutine(this, 1))
        binding.actionButton.setOnClickListener(ViewerBackAction(this, 6))
        binding.toolbar.searchPrevButton.setOnClickListener(ViewerBackAction(this, 7))
        binding.toolbar.searchNextButton.setOnClickListener(ViewerBackAction(this, 8))
    }

    override fun observeState() {
        CoroutineUtils.launch(lifecycleScope, null, ObservePdfTask(this, null), 3)
        CoroutineUtils.launch(lifecycleScope, null, ObserveSecondaryTask(this, null), 3)
        CoroutineUtils.launch(lifecycleScope, null, ObserveSettingTask(this, null), 3)
    }

    fun exitViewer() {
        if (!PickerRouter.instance.containsMainActivity()) {
            viewModel
            IntentHelper.start(IntentHelper.setClass(Intent(), AppMasterAct::class.java), this, false)
        }
        CoroutineUtils.launch(lifecycleScope, null, CleanupTask(null), 3)
        finish()
    }

    fun runWithLifecycle(action: Function1<*, *>) {
        lifecycleScope.launchWhenResumed(CloseViewerTask(this, action, null) as suspend CoroutineScope.() -> Unit)
    }

    fun showControls(show: Boolean) {
        if (show) {
            AppHelpers.show(binding.actionButton, fadeIn)
        }
        AppHelpers.show(binding.topBar, slideUpIn)
        AppHelpers.show(binding.bottomBar, slideDownIn)
    }

    fun navigateToLoad() {
        val vm = viewModel
        PdfViewModel.logOpen(StringDecoder.decode(""), vm.source)
        val pdfView = binding.pdfView
        CoroutineUtils.launch(CoroutineScope(Dispatchers.IO), null, PdfViewCloseTask(pdfView, false, null), 3)
        binding.redactBar.closeEditMode()
        val loadVm = viewModel
        val intent = IntentHelper.intentFor(NormalLoadAct::class.java)
        IntentHelper.putExtras(intent, PdfViewModel.EXTRA_SOURCE to loadVm.source)
        val docType = if (loadVm.isExternalOpen()) 2 else 3
        IntentHelper.putExtras(intent, PdfViewModel.EXTRA_TYPE to docType)
        IntentHelper.start(intent, this, false)
    }

    fun hideControls(hide: Boolean) {
        AppHelpers.hide(binding.topBar, slideUpOut)
        AppHelpers.hide(binding.bottomBar, slideDownOut)
        if (hide && !viewModel.isFromUri) {
            AppHelpers.hide(binding.actionButton, fadeOut)
        }
    }

    override fun onBackPressed() {
        if (viewModel.isBusy) {
            return
        }
        if (binding.toolbar.searchLayout.visibility == View.VISIBLE) {
            binding.toolbar.searchInput.setText("")
            binding.toolbar.searchLayout.visibility = View.GONE
            binding.searchOverlay.visibility = View.GONE
            binding.toolbar.modeButton.visibility = View.VISIBLE
            binding.toolbar.searchButton.visibility = View.VISIBLE
            binding.redactBar.setNavigateMode(false)
            binding.pdfView.setPdfSearchResult(null)
            binding.pdfView.redraw()
            if (!viewModel.isFromUri) {
                AppHelpers.hide(binding.actionButton, fadeOut)
            }
        } else if (binding.redactBar.isEditMode) {
            val hasUnsavedChanges = binding.pdfView.core?.document?.hasUnsavedChanges() ?: false
            if (hasUnsavedChanges) {
                val pdfView = binding.pdfView
                if (pdfView.core?.hasChangesOnPage(pdfView.currentPage) ?: false) {
                    val dialog = UnsavedChangesDialog()
                    dialog.onDiscard = DeferredAction(3, this, dialog)
                    dialog.onSave = ViewerCallback(this, 4)
                    dialog.showDialog(supportFragmentManager)
                    return
                }
            }
            binding.redactBar.closeEditMode()
            CoroutineUtils.launch(lifecycleScope, null, ViewerInitCoroutine(this, null), 3)
        } else {
            if (!viewModel.isExternalOpen() && !isExiting) {
                val mode = viewModel.openMode
                if (!(mode == 4 || mode == 5)) {
                    PdfViewModel.logEvent(StringDecoder.decode(""), viewModel.fileType)
                    runWithLifecycle(ExitCallback(this, 0))
                    return
                }
            }
            PdfViewModel.logEvent(StringDecoder.decode(""), viewModel.fileType)
            exitViewer()
        }
    }

    override fun onDestroy() {
        val pdfView = binding.pdfView
        val pageAdapter = pdfView.pageAdapter
        if (pageAdapter != null) {
            var i = 0
            while (true) {
                val childViews = pageAdapter.childViews
                if (i >= childViews.size()) {
                    break
                }
                val pageView = childViews.valueAt(i) as PdfPageView
                pageView.renderScope.cancel()
                pageView.primaryBitmap.recycle()
                pageView.secondaryBitmap.recycle()
                pageView.cachedBitmap?.recycle()
                pageView.detailBitmap?.recycle()
                i++
            }
            val bitmapHolder = pageAdapter.bitmapHolder
            bitmapHolder.mainBitmap?.recycle()
            bitmapHolder.mainBitmap = null
            bitmapHolder.overlayBitmap?.recycle()
            bitmapHolder.overlayBitmap = null
        }
        pdfView.core?.let { core ->
            core.page?.destroy()
            core.document?.destroy()
        }
        thumbnailAdapter?.core?.let { core ->
            core.page?.destroy()
            core.document?.destroy()
        }
        val layoutManager = binding.thumbnailList.layoutManager
        if (layoutManager != null) {
            val count = layoutManager.childCount
            for (i in 0 until count) {
                val view = layoutManager.getChildAt(i)
                if (view != null) {
                    val holder = binding.thumbnailList.getChildViewHolder(view) as ThumbnailViewHolder
                    val thumbImage = holder.itemBinding.thumbImage
                    thumbImage.setImageBitmap(null)
                    thumbImage.invalidate()
                    holder.isLoaded = false
                    holder.loadScope.cancel()
                    holder.bitmap?.recycle()
                }
            }
        }
        val size = binding.thumbnailList.recycledViewPool.getRecycledViewCount(0)
        for (i in 0 until size) {
            val holder = binding.thumbnailList.recycledViewPool.getRecycledView(0) as ThumbnailViewHolder
            val thumbImage = holder.itemBinding.thumbImage
            thumbImage.setImageBitmap(null)
            thumbImage.invalidate()
            holder.isLoaded = false
            holder.loadScope.cancel()
            holder.bitmap?.recycle()
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        val docInfo = viewModel.currentDocument() ?: return
        val record = docInfo.record ?: return
        record.lastPage = binding.pdfView.currentPage
        CoroutineUtils.launch(lifecycleScope, null, DocumentLoadTask(record, null), 3)
    }

    override fun initData() {
        val vm = viewModel
        val launchIntent = intent
        val documentKey = PdfViewModel.EXTRA_DOCUMENT
        val docItem = launchIntent.getParcelableExtra<DocumentItem>(documentKey)

        val source = launchIntent.getStringExtra(PdfViewModel.EXTRA_SOURCE)

        vm.source = source ?: ""
        vm.openMode = launchIntent.getIntExtra(PdfViewModel.EXTRA_TYPE, 3)

        if (docItem != null) {
            CoroutineUtils.launch(vm.viewModelScope, null, FileLoadCoroutine(docItem, null), 3)
        }

        vm.adPlacement = StringDecoder.decode(
            if (vm.isExternalOpen()) "" else ""
        )

        val logVm = viewModel
        PdfViewModel.logOpen(
            StringDecoder.decode(if (logVm.isExternalOpen()) "" else ""),
            logVm.source
        )

        val stateVm = viewModel
        val stateIntent = intent
        val stateItem = stateIntent.getParcelableExtra<DocumentItem>(documentKey)
        if (stateItem != null) {
            stateVm.documentFlow.value = stateItem
        } else {
            val uri = stateIntent.getStringExtra(PdfViewModel.EXTRA_URI)
            if (!TextUtils.isEmpty(uri)) {
                stateVm.isFromUri = true
                stateVm.uriFlow.value = uri
            }
        }

        val eventVm = viewModel
        eventVm.currentDocument()?.let { doc ->
            val context = AppUtils.getAppContext()
            if (doc.path.startsWith(File(context.filesDir, StringDecoder.decode("")).path, false)) {
                AppUtils.logEvent(
                    StringDecoder.decode(""),
                    null,
                    mapOf(StringDecoder.decode("") to eventVm.fileType),
                    10
                )
            }
        }

        AdManager.instance.request(this, viewModel.adPlacement, ViewerAdCallback(this, 0), viewModel.openAdFlag())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val adapter = thumbnailAdapter
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            adapter?.setLandscape(true)
        } else {
            adapter?.setLandscape(false)
        }
        binding.pdfView.relayout()
    }

    companion object {
        const val NO_FLAGS = 0

        const val viewerState = 0

        const val defaultMode = 0

        const val DEFAULT = 0

        @JvmStatic
        fun dismissWithEvent(act: PDFViewerAct, value: String) {
            AppUtils.logEvent(StringDecoder.decode(""), EventCategory.VIEWER, mapOf(StringDecoder.decode("") to value), 8)
            act.tooltip?.dismiss()
        }

        @JvmStatic
        fun showPopupMenu(act: PDFViewerAct, dismissFlag: Boolean) = showEditTooltip(act, dismissFlag)

        @JvmStatic
        fun runAfterSaveCheck(act: PDFViewerAct, busy: Boolean, action: Function0<*>) {
            act.viewModel.isBusy = busy
            action.invoke()
        }

        @JvmStatic
        fun bindingOf(act: PDFViewerAct): PdfViewerBinding {
            return act.binding
        }

        @JvmStatic
        fun openDocument(act: PDFViewerAct, document: DocumentItem?, uri: android.net.Uri?, password: String?) {
            if (document == null && uri == null) {
                StringDecoder.decode("")
                StringDecoder.decode("")
            }
            val current = act.viewModel.currentDocument()
            if (current != null) {
                current.password = password ?: ""
            }
            CoroutineUtils.launch(act.lifecycleScope, null, LoadDocumentJob(document, act, password, uri, null), 3)
        }

        @JvmStatic
        fun onTooltipAction(act: PDFViewerAct, value: String) {
            val eventName = StringDecoder.decode("")
            val category = EventCategory.VIEWER
            AppUtils.logEvent(eventName, category, mapOf(StringDecoder.decode("") to value), 8)
            act.binding.actionButton.performClick()
            act.tooltip?.dismiss()
        }

        @JvmStatic
        fun updatePageIndicator(act: PDFViewerAct, page: Int, total: Int) {
            val visibility = if (total >= 2) View.VISIBLE else View.GONE
            act.binding.pageNumberText.visibility = visibility
            act.binding.pageIndicatorIcon.visibility = visibility
            (act.binding.rollBarPanel.rollBar as DocumentRollBar).setSeekbarMax(total - 1)
            (act.binding.rollBarPanel.container as LinearLayout).visibility = visibility
            (act.binding.rollBarPanel.rollBar as DocumentRollBar).setProgress(page - 1)
            val text = act.getString(2131886891, page, total)
            act.binding.pageNumberText.text = text
        }

        @JvmStatic
        fun showEditTooltip(act: PDFViewerAct, dismissFlag: Boolean) {
            try {
                val builder = TooltipBuilder()
                val anchor = act.binding.actionButton
                val created = builder.isCreated
                if (created) {
                    throw TooltipException("Already created. rebuild a new one.")
                }
                val config = builder.config as TooltipConfig
                config.anchorView = anchor
                if (created) {
                    throw TooltipException("Already created. rebuild a new one.")
                }
                config.animDuration = 150
                val offset = -DimenUtils.dpToPx(8.0f).toInt()
                val createdAgain = builder.isCreated
                if (createdAgain) {
                    throw TooltipException("Already created. rebuild a new one.")
                }
                if (offset < 0) {
                    (builder.config as TooltipConfig).verticalOffset = 0
                }
                val offsetConfig = builder.config as TooltipConfig
                offsetConfig.verticalOffset = offset
                offsetConfig.cancelable = false
                if (createdAgain) {
                    throw TooltipException("Already created. rebuild a new one.")
                }
                offsetConfig.position = 1
                if (createdAgain) {
                    throw TooltipException("Already created, rebuild a new one.")
                }
                offsetConfig.outsideTouchable = false
                builder.addItem(SpacerItem(30, -30))
                builder.addItem(TextItem(act.getString(2131886719), ViewerCallback(act, 2), 0))
                builder.addItem(InflatedButtonItem(ViewerCallback(act, 3)))
                val dismissListener = ViewerDismissListener(act, dismissFlag)
                if (builder.isCreated) {
                    throw TooltipException("Already created, rebuild a new one.")
                }
                builder.dismissListener = dismissListener
                val tooltip = builder.build()
                act.tooltip = tooltip
                tooltip.show(act)
            } catch (e: Exception) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                e.message
            }
        }

        @JvmStatic
        fun runAfterExitAd(act: PDFViewerAct, skipWait: Boolean, action: Function0<*>) {
            if (!act.viewModel.isExternalOpen()) {
                val mode = act.viewModel.openMode
                if (!(mode == 4 || mode == 5)) {
                    if (!skipWait) {
                        val dialog = WaitingDialog()
                        dialog.onConfirm = DeferredAction(4, act, action)
                        dialog.showDialog(act.supportFragmentManager, StringDecoder.decode(""))
                        act.pendingDialog = dialog
                        act.loadJob?.cancel()
                        act.loadJob = CoroutineUtils.launch(act.lifecycleScope, null, WaitTimeoutTask(act, null), 3)
                        val callback = ViewerAdCallback(act, 1)
                        AdManager.instance.request(
                            act, StringDecoder.decode(""), callback, act.viewModel.exitAdFlag()
                        )
                        return
                    }
                    AdManager.instance.request(
                        act, StringDecoder.decode(""), EmptyAdCallback(), act.viewModel.exitAdFlag()
                    )
                    return
                }
            }
            action.invoke()
        }
    }
}
