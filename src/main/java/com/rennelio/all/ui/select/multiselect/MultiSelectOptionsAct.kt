/*
 * Shows toggleable options and, once the user confirms, hands the chosen options on to
 * MultiSelectPickerAct. Taps go through OptionAdapter to viewModel.toggleOption, and the
 * selectedOptions flow then drives both the list and the footer count. A Confirm event opens the
 * picker, passing the options with lockType, selectionType and addMode. A Cancel event closes the
 * screen. setupUi copies lockType, addMode and any preselected data from the launching intent into
 * the view model.
 */
package com.rennelio.all.ui.select.multiselect

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.rennelio.all.R
import app.binding.ListBinding
import app.strings.StringDecoder
import kotlinx.coroutines.launch
import options.OptionAdapter
import select.SelectOption
import app.select.SelectViewModel
import select.SelectionEvent

class MultiSelectOptionsAct : BaseActivity<ListBinding>() {
    val viewBinding: ListBinding get() = binding


    val viewModel: SelectViewModel by viewModels()

    private val adapter = OptionAdapter()
    override fun inflateBinding(): ListBinding {
        return ListBinding.inflate(layoutInflater)
    }

    override fun loadFileFromIntent() {
        // The adapter only reports the tapped option; the list itself is redrawn only when
        // selectedOptions emits, in the collector below.
        adapter.setListener { viewModel.toggleOption(it) }
        binding.recyclerView.adapter = adapter
    }

    override fun bindListeners() {
        binding.actionButton.setOnClickListener {
            viewModel.confirmSelection()
            // The result is set before finish so the launching screen receives RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun startObserving() {
        lifecycleScope.launch {
            launch {
                viewModel.selectionEvents.collect { event ->
                    when (event) {
                        is SelectionEvent.Confirm -> {
                            switchActivity<MultiSelectPickerAct> {
                                // Wrapping the options in an ArrayList lets the list go into the
                                // intent as a Serializable extra.
                                putExtra(StringDecoder.decode(""), ArrayList(event.options))
                                putExtra(StringDecoder.decode(""), true)
                                putExtra(StringDecoder.decode(""), viewModel.lockType)
                                putExtra(StringDecoder.decode(""), viewModel.selectionType)
                                putExtra(StringDecoder.decode(""), viewModel.addMode)
                            }
                            finish()
                        }
                        is SelectionEvent.Cancel -> {
                            finish()
                        }
                        else -> { }
                    }
                }
            }

            launch {
                viewModel.selectedOptions.collect {
                    adapter.submitList(it)
                    // With three options selected, for example, xx_selected is formatted with 3.
                    binding.footer.titleText.text = getString(R.string.xx_selected, viewModel.selectedOptions.value.size)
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
        // Starts at zero so the footer shows a count before selectedOptions first emits.
        binding.footer.titleText.text = getString(R.string.xx_selected, 0)
        binding.actionButton.visibility = View.VISIBLE

        intent.apply {
            viewModel.lockType = intent.getIntExtra(SelectViewModel.KEY_LOCK_TYPE, 0)
            viewModel.addMode = intent.getBooleanExtra(SelectViewModel.KEY_ADD_MODE, false)
            // The safe cast gives null when the extra is absent or is not a List, and then
            // selectedData keeps its current value. The element type is not checked at runtime.
            val data = intent.getSerializableExtra(SelectViewModel.KEY_SELECTED_DATA) as? List<SelectOption>
            data?.let { viewModel.selectedData = it }
        }

        // In add mode no page is requested here.
        if (!viewModel.addMode)
            viewModel.showPage(StringDecoder.decode(""))
    }

}
