/*
 * Screen that shows one document passed in its intent. It keeps the document and the controls'
 * visibility in a view model, and routes the bar buttons, redact bar and scroll bar to listener
 * objects tagged with a number. The base screen's onCreate runs createBinding, loadAnimations,
 * setupViews and initData in that order, so the animations and listeners exist before the document
 * is set and the coroutines start. Back first closes an open search field; otherwise it leaves
 * through a coroutine given exitToMain.
 */
package com.rennelio.all.ui.func.office

import android.content.res.Configuration
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.DrawerBinding
import app.binding.EmptyStateBinding
import app.binding.ViewerBinding
import app.core.IntentHelper
import app.dialog.LottieSplashFragment
import app.mime.DocumentItem
import app.storage.PickerRouter
import app.strings.StringDecoder
import app.util.CoroutineUtils
import app.viewer2.DelayedAdCoroutine
import app.viewer2.DocumentViewModel
import app.viewer2.DocumentViewerClickListener
import app.viewer2.EnterKeyListener
import app.viewer2.PanelCoroutine
import app.viewer2.RedactBarToggle
import app.viewer2.ViewerTask
import app.viewer2.ViewerListener
import base.BaseActivity
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.rennelio.all.R
import com.rennelio.all.ui.custom.edit.DocumentRedactBar
import com.rennelio.all.ui.custom.scroll.DocumentRollBar
import com.rennelio.all.ui.main.AppMasterAct
import com.wxiwei.office.macro.Application
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Shows Word, Excel, PowerPoint and text files through the office engine, and images. */
class DocumentViewerAct : BaseActivity<ViewerBinding>() {
    /**
     * Created by the activity's viewModels delegate, so it outlives configuration changes;
     * viewModel and getViewModel both return this one instance.
     */
    private val documentViewModel: DocumentViewModel by viewModels()
    val viewModel: DocumentViewModel
        @JvmName("viewModel") get() = documentViewModel
    /**
     * While null, onMoreAction does nothing.
     */
    @JvmField
    var officeApp: Application? = null
    @JvmField
    var loadingDialog: LottieSplashFragment? = null
    @JvmField
    var hideJob: Job? = null
    /**
     * Set to true by the ad result coroutine; each new screen starts at false.
     */
    @JvmField
    var adResultReceived = false

    /**
     * These four stay null until loadAnimations runs.
     */
    @JvmField
    var bottomShowOffset: Animation? = null
    @JvmField
    var bottomHideOffset: Animation? = null
    @JvmField
    var redactShowOffset: Animation? = null
    @JvmField
    var redactHideOffset: Animation? = null

    override fun createBinding(): ViewerBinding {
        val view = layoutInflater.inflate(R.layout.activity_document_viewer, null, false)
        // The drawer and sidebar go through their own binding classes. Each other view is asserted
        // non-null, so a layout missing one fails at creation.
        val drawerView = view.findViewById<View>(R.id.viewer_drawer)
        val sidebarView = view.findViewById<View>(R.id.viewer_sidebar)
        return ViewerBinding(
            view as ConstraintLayout,
            ViewBindings.findChildViewById<DocumentRedactBar>(view, R.id.viewer_redact_bar)!!,
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.viewer_content)!!,
            ViewBindings.findChildViewById<SubsamplingScaleImageView>(view, R.id.viewer_image)!!,
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.viewer_page_icon)!!,
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.viewer_left_panel)!!,
            DrawerBinding.bind(drawerView),
            EmptyStateBinding.bind(sidebarView),
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.viewer_top_panel)!!,
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.viewer_bottom_panel)!!,
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.viewer_page_text)!!
        )
    }

    override fun loadAnimations() {
        bottomShowOffset = AnimationUtils.loadAnimation(this, R.anim.viewer_slide_in_bottom)
        bottomHideOffset = AnimationUtils.loadAnimation(this, R.anim.viewer_slide_out_bottom)
        redactShowOffset = AnimationUtils.loadAnimation(this, R.anim.viewer_fade_in)
        redactHideOffset = AnimationUtils.loadAnimation(this, R.anim.viewer_fade_out)
    }

    override fun setupViews() {
        val sidebar = binding.sidebar
        // the bar's rotate, search and more buttons are the document viewer's own (hidden on the other screens)
        sidebar.rotateButton.visibility = View.VISIBLE
        sidebar.navigatePage.visibility = View.VISIBLE
        sidebar.moreButton.visibility = View.VISIBLE
        // All five buttons share one listener class; the number, 0 to 4, tells it which button it
        // serves.
        sidebar.icon.setOnClickListener(DocumentViewerClickListener(this, 0))
        sidebar.rotateButton.setOnClickListener(DocumentViewerClickListener(this, 1))
        sidebar.navigatePage.setOnClickListener(DocumentViewerClickListener(this, 2))
        sidebar.moreButton.setOnClickListener(DocumentViewerClickListener(this, 3))
        sidebar.findButton.setOnClickListener(DocumentViewerClickListener(this, 4))
        sidebar.text.setOnKeyListener(EnterKeyListener(sidebar, 1))
        binding.redactBar.setListener(ViewerListener(this, 0))
        (binding.drawer.rollBar as DocumentRollBar).setSeekbarProgressListener(ViewerListener(this, 0))
    }

    override fun initData() {
        // A missing extra leaves source empty rather than null.
        getViewModel().source = intent.getStringExtra(StringDecoder.decode("")).orEmpty()
        // A missing extra sets the document to null, the flow's starting value.
        getViewModel().document.value = intent.getParcelableExtra<DocumentItem>(EXTRA_DOCUMENT)
        CoroutineUtils.launch(lifecycleScope, null, PanelCoroutine(this, null), 3)
        // Each value of controlsVisible, starting with the current one, goes to the redact bar
        // toggle. Collection ends when the lifecycle scope is cancelled.
        lifecycleScope.launch { getViewModel().controlsVisible.collect(RedactBarToggle(this@DocumentViewerAct, 1)) }
    }

    fun getViewModel(): DocumentViewModel = documentViewModel

    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Opens the search field with the keyboard. */
    fun navigateDocument() {
        ViewerTask(this, 1).run()
    }

    /** The more menu picked a page: shows it. */
    fun onMoreAction(page: Int) {
        // The same number is sent both as a page and as a slide.
        officeApp?.showPage(page)
        officeApp?.showSlide(page)
    }

    /** Leaves the viewer for the main screen, starting it when it is not open below. */
    fun exitToMain() {
        // If the main screen is already below, finishing alone returns to it; otherwise it is
        // started first.
        if (!PickerRouter.instance.containsMainActivity()) {
            IntentHelper.start(IntentHelper.intentFor(AppMasterAct::class.java), this, false)
        }
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posted so it runs on the main thread after this configuration callback has returned.
        binding.root.post(ViewerTask(this, 0))
    }

    @Deprecated("")
    override fun onBackPressed() {
        val sidebar = binding.sidebar
        // An open search field is closed instead of leaving: the text is cleared and the
        // navigation controls and content come back.
        if (sidebar.container.visibility == View.VISIBLE) {
            sidebar.text.setText("")
            sidebar.container.visibility = View.GONE
            sidebar.navigatePanel.visibility = View.VISIBLE
            sidebar.navigatePage.visibility = View.VISIBLE
            binding.redactBar.setNavigateMode(false)
            binding.redactBar.visibility = View.GONE
            binding.content.visibility = View.VISIBLE
            return
        }
        // exitToMain is handed to the coroutine as a lambda rather than called here.
        CoroutineUtils.launch(lifecycleScope, null, DelayedAdCoroutine(this, { exitToMain() }, null), 3)
    }

    /**
     * EXTRA_DOCUMENT is computed once, when the companion is first loaded.
     */
    companion object {
        const val NONE = 0

        /** The intent extra that holds the document to show. */
        @JvmField
        val EXTRA_DOCUMENT: String = StringDecoder.decode("")
    }
}
