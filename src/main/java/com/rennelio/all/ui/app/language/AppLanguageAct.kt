/*
 * Shows a language picker that the launch screen can open and that the back key cannot leave.
 * createBinding inflates the layout and checks each required child view. bindData themes the
 * header, stores the document from the start intent and starts the list-loading and setup jobs.
 * The confirm button asks the LanguageView to apply its selection, and only after that succeeds
 * does openNext forward to a viewer for that document, or to the main screen when there is none.
 */
package com.rennelio.all.ui.app.language

import androidx.viewbinding.ViewBindings

import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import com.rennelio.all.ui.app.language.view.LanguageView
import com.rennelio.all.ui.func.office.DocumentViewerAct
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import com.rennelio.all.ui.main.AppMasterAct
import app.core.IntentHelper
import app.binding.FrameBinding
import app.binding.LanguageBinding
import kotlinx.coroutines.launch
import app.util.launch
import app.language.ui.LanguageInitJob
import app.language.ui.LanguageSetupJob
import app.language.ui.ListLoadJob
import app.language.ui.SelectionViewModel
import app.strings.StringDecoder
import app.support.Analytics
import theme.ThemeCallback
import androidx.viewbinding.ViewBinding as ViewBindingBase

class AppLanguageAct : BaseActivity<ViewBindingBase>() {
    /**
     * Owns the scope that the list-loading job runs in and holds the document taken from the start
     * intent, which openNext reads later.
     */
    val viewModel: SelectionViewModel by viewModels()

    /**
     * Builds the binding by hand: id always holds the view currently being looked up, so when a
     * lookup fails, the thrown NullPointerException names that view's resource.
     */
    override fun createBinding(): ViewBindingBase {
        val view = layoutInflater.inflate(2131492893, null, false)
        var id = 2131296907
        val button: AppCompatButton? = ViewBindings.findChildViewById(view, 2131296907)
        if (button != null) {
            id = 2131297314
            val contentBar: View? = ViewBindings.findChildViewById(view, 2131297314)
            if (contentBar != null) {
                // The animation is searched for inside the content bar, not the root view, and a
                // missing one fails at once with its own resource name.
                val animation: LottieAnimationView? = ViewBindings.findChildViewById(contentBar, 2131296339)
                if (animation == null) {
                    val resourceName = contentBar.resources.getResourceName(2131296339)
                    throw NullPointerException(StringDecoder.decode("") + resourceName)
                }
                val frameBinding = FrameBinding(contentBar as FrameLayout, animation, 0)
                val languageView: LanguageView? = ViewBindings.findChildViewById(view, 2131297706)
                if (languageView != null) {
                    // The text view is only checked for presence; it is not stored in
                    // LanguageBinding.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131297907) != null) {
                        return LanguageBinding(view as ConstraintLayout, button, frameBinding, languageView)
                    }
                    // Reached only when the text view is missing, so the error reports that view's
                    // id.
                    id = 2131297907
                } else {
                    id = 2131297706
                }
            }
        }
        // Example: if the button is found but the content bar is not, id still holds the content
        // bar's id, so the content bar's name is reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    /**
     * Back presses do nothing, so the confirm button is the only way forward from this screen.
     */
    @Deprecated("")
    override fun onBackPressed() { } // Disable onBackPress

    override fun initViews() {}

    override fun bindData() {
        val binding = binding as LanguageBinding
        val theme = ThemeCallback.instance
        // Background and animation each use one resource for the dark theme and another for the
        // light theme, chosen from the current theme at bind time.
        binding.contentBar.rootFrame.setBackgroundResource(
            if (theme.isDark()) 2131231208 else 2131231209
        )
        binding.contentBar.animation.setAnimation(
            if (theme.isDark()) 2131820545 else 2131820546
        )

        val selectionViewModel = viewModel
        val startIntent = intent
        // The list load runs in the view model's scope, so it outlives configuration changes that
        // recreate the activity.
        selectionViewModel.viewModelScope.launch(block = ListLoadJob(selectionViewModel, null))
        // Null when the launch screen passed no document; openNext chooses its destination from
        // this value.
        selectionViewModel.document = startIntent.getParcelableExtra(StringDecoder.decode(""))
        Analytics.trackEvent(StringDecoder.decode(""))
        // LanguageInitJob runs in the activity's lifecycle scope and is cancelled when the
        // activity is destroyed.
        startLanguageSetup()
    }

    override fun setupListeners() {
        (binding as LanguageBinding).button.setOnClickListener { applyLanguage() }
    }

    override fun setupObservers() {
        // LanguageSetupJob also runs in the lifecycle scope, alongside the init job started from
        // bindData.
        lifecycleScope.launch(block = LanguageSetupJob(this, null))
    }

    private fun applyLanguage() {
        // Moves on only when the view reports that a locale was applied, which needs its adapter
        // to be a LanguageAdapter; otherwise the tap does nothing.
        if ((binding as LanguageBinding).view.applyLanguage()) openNext()
    }

    /** Goes on in the new language: to the document the splash was opening, else to the main screen. */
    private fun openNext() {
        val document = viewModel.document
        // With no document the main screen opens. Otherwise a type of 1 selects PDFViewerAct and
        // any other value selects DocumentViewerAct, with the document attached under the decoded
        // key.
        val intent = if (document == null) {
            IntentHelper.intentFor(AppMasterAct::class.java)
        } else {
            IntentHelper.putExtras(
                IntentHelper.intentFor(if (document.type == 1) PDFViewerAct::class.java else DocumentViewerAct::class.java),
                StringDecoder.decode("") to document
            )
        }
        IntentHelper.start(intent, this, true)
    }

    private fun startLanguageSetup() {
        lifecycleScope.launch(block = LanguageInitJob(this, null))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
