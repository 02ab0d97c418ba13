/*
 * Lists documents for one tool and routes a tapped document to the step that tool needs, chosen by
 * the view model's keyType. The intent supplies lockType, addMode and keyType, and keyType also
 * decides whether an opening analytics event is logged. The list is reloaded on every onResume and
 * is filled from the view model's options once loadingState reports content. A tap goes through
 * handleItemClick, which either opens a password dialog whose answer goes back to the view model,
 * or opens PDFSeparatePreviewAct directly. The view model's GoToPDFSeparate event opens that same
 * screen.
 */
package com.rennelio.all.ui.select.singleselect

import adapters.PickerAdapter
import app.support.Analytics
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.rennelio.all.R
import com.rennelio.all.ui.func.pdf.split.PDFSeparatePreviewAct
import app.binding.ListBinding
import app.strings.StringDecoder
import app.dialog.PasswordDialogFragment2
import app.dialog.PasswordDialogFragment3
import app.mime.DocumentItem
import document.DocumentMode
import document.copy
import app.home.SortType as KeyType
import kotlinx.coroutines.launch
import app.storage.PdfFile
import picker.PickerUiEvent
import picker.PickerViewModel
import app.analytics.Placement

class SingleOptionPickerPage : BaseActivity<ListBinding>() {

    /**
     * The getter gets another JVM name because the explicit getViewModel below would otherwise
     * clash with the property's generated getter, which has the same signature.
     */
    @get:JvmName("viewModelProperty")
    val viewModel: PickerViewModel by viewModels()

    fun getViewModel(): PickerViewModel = viewModel

    /**
     * Exposes supportFragmentManager to code outside the activity, for example for showing
     * dialogs.
     */
    fun dialogFragmentManager(): androidx.fragment.app.FragmentManager = supportFragmentManager

    /** Goes on with a file whose password was just checked. */
    fun selectFile(file: DocumentItem) = handleItemClick(file)

    /**
     * Takes the same path as selectFile: the tap handling in handleItemClick.
     */
    fun onFileSelected(file: DocumentItem) = handleItemClick(file)

    /** Splitting reads the pages, so a locked PDF must be opened with its password first. */
    val pickerConfig: PickerConfig get() = PickerConfig(viewModel.keyType == KeyType.SPLIT_PAGES)

    /**
     * A new instance is built on each read of pickerConfig, so the flag follows the current
     * keyType.
     */
    class PickerConfig(val requirePassword: Boolean)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded each time the screen comes back to the
        // front, not only on first start.
        viewModel.load()
    }

    private val adapter = PickerAdapter(2)

    override fun inflateBinding(): ListBinding = ListBinding.inflate(layoutInflater)

    override fun loadFileFromIntent() {
        viewModel.apply {
            intent?.apply {
                lockType = getIntExtra(StringDecoder.decode(""), 0)
                addMode = getBooleanExtra(StringDecoder.decode(""), false)
                // This is a hard cast, so the launching intent must carry this extra as a KeyType;
                // a missing or different value makes the cast throw before any later setup runs.
                keyType = getSerializableExtra(
                    StringDecoder.decode("")
                ) as KeyType
            }
        }
        // Only these tools report an opening event
        val eventKey = when (viewModel.keyType) {
            KeyType.SPLIT_PAGES -> ""
            KeyType.ADD_PDF_TEXT -> ""
            KeyType.ADD_PDF_PAGE -> ""
            else -> null
        }
        // Key types other than the three above skip logging entirely.
        if (eventKey != null) {
            val eventName = StringDecoder.decode(eventKey)
            val source = ""
            if (TextUtils.isEmpty(source)) {
                Analytics.log(eventName)
            } else {
                Analytics.log(
                    eventName,
                    Placement.DEFAULT,
                    linkedMapOf(StringDecoder.decode("") to source)
                )
            }
        }
        // Adapter taps share handleItemClick with selectFile and onFileSelected, so all three
        // paths behave the same.
        adapter.setListener { file ->
            handleItemClick(file)
        }

        binding.recyclerView.adapter = adapter
    }

    override fun bindListeners() {

    }

    override fun startObserving() {
        lifecycleScope.launch {
            launch {
                viewModel.loadingState.collect { state ->
                    when (state) {
                        PickerViewModel.OptionLoadState.ShowEmpty -> {

                        }

                        PickerViewModel.OptionLoadState.ShowContent -> {
                            // Before the adapter gets the list, each item goes through copy with
                            // documentMode set to NORMAL.
                            viewModel.options.collect { items ->
                                adapter.submitList(items.map { it.copy(documentMode = DocumentMode.NORMAL) })
                            }
                        }

                        PickerViewModel.OptionLoadState.ShowError -> {

                        }

                        else -> { }
                    }
                }
            }

            launch {
                viewModel.navigationEvents.collect { event ->
                    when (event) {
                        is PickerUiEvent.GoToPDFSeparate -> {
                            // The document carried by the event is the only extra passed on.
                            switchActivity<PDFSeparatePreviewAct>(true) {
                                putExtra(StringDecoder.decode(""), event.document)
                            }
                        }
                        is PickerUiEvent.GoToImageResultPage -> {

                        }
                        is PickerUiEvent.GoToAddWatermark -> {

                        }
                        is PickerUiEvent.GoToPasswordPage -> {

                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun setupUi() {
        binding.footer.backIcon.apply {
            setImageResource(R.drawable.ic_back_2)
            setOnClickListener {
                finish()
            }
            visibility = View.VISIBLE
        }
        binding.footer.titleText.setText(R.string.pick_a_file)
    }

    fun handleItemClick(file: DocumentItem) {
        // A keyType without a branch below ignores the tap.
        when (viewModel.keyType) {
            KeyType.ADD_PDF_TEXT -> {
                val dialog = PasswordDialogFragment3()
                // For the text tool, the dialog's submitted input and the tapped item both go to
                // onAddTextSelect.
                dialog.onSubmit = { input ->
                    viewModel.onAddTextSelect(input, file)
                }

                dialog.show(supportFragmentManager)
            }

            KeyType.ADD_PDF_PAGE -> {
                // For the page tool, the path is wrapped as a PdfFile. On submit the view model
                // receives it along with the password, this dialog, this activity as context and
                // the original item.
                val pdfFile = PdfFile(file.path)
                val dialog = PasswordDialogFragment2()
                dialog.onPasswordSubmit = { password ->
                    viewModel.onPasswordSubmitted(
                        file = pdfFile,
                        password = password,
                        dialog = dialog,
                        context = this@SingleOptionPickerPage,
                        docItem = file
                    )
                }

                dialog.show(supportFragmentManager)
            }

            KeyType.SPLIT_PAGES -> {
                // Splitting opens the preview at once, with the tapped item as the extra and no
                // dialog shown here.
                switchActivity<PDFSeparatePreviewAct>(false, StringDecoder.decode("") to file)
            }
            else -> {  }
        }
    }
}
