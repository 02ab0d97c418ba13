/*
 * A settings screen built around a list driven by SettingsAdapter, with a header icon and an
 * action button that both close the screen. initViews builds the adapter from the view model's
 * current state and tracks the highlighted row, redrawing the old row and the new one on each
 * choice. The companion reads a Boolean preference through property delegation.
 */
package com.rennelio.all.ui.app.settings

import androidx.viewbinding.ViewBindings

import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.binding.AppSetBinding
import app.binding.EmptyStateBinding
import recycler.SettingsAdapter
import app.settings.AppSetActionHandler
import app.settings.SettingsViewModel
import app.storage.LongPref
import app.strings.StringDecoder
import androidx.viewbinding.ViewBinding

class AppSetAct : BaseActivity<ViewBinding>() {
    companion object {
        @JvmStatic
        fun isEnabled(pref: LongPref<Boolean>): Boolean {
            // Reading the delegated local property returns the preference's current value; nothing
            // is written.
            var enabled by pref
            return enabled
        }
    }

    val viewModel: SettingsViewModel by viewModels()
    /**
     * Each read wraps the view model in an already-completed Lazy; the view model itself is
     * created on its first access.
     */
    val viewModelLazy: Lazy<SettingsViewModel> get() = lazyOf(viewModel)
    lateinit var adapter: SettingsAdapter
    /**
     * Index of the highlighted row. It starts at 0 and becomes -1 when no list item has the chosen
     * identifier, because that is what indexOfFirst returns.
     */
    var selectedIndex = 0

    /**
     * Same lookup pattern as the other screens: id tracks the view being checked, so a missing
     * child throws a NullPointerException that names it.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131493285, null, false)
        var id = 2131297707
        val recyclerView: RecyclerView? = ViewBindings.findChildViewById(view, 2131297707)
        if (recyclerView != null) {
            id = 2131297835
            val emptyStateView: View? = ViewBindings.findChildViewById(view, 2131297835)
            if (emptyStateView != null) {
                val emptyState = EmptyStateBinding.bind(emptyStateView)
                val actionButton: AppCompatTextView? = ViewBindings.findChildViewById(view, 2131297914)
                if (actionButton != null) {
                    return AppSetBinding(view as ConstraintLayout, recyclerView, emptyState, actionButton)
                }
                id = 2131297914
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    override fun initViews() {
        // The adapter starts from the state's value at this moment; setupObservers is empty, so
        // later state changes are not pushed to it here.
        val settingsAdapter = SettingsAdapter(viewModel.state.value, 3)
        // Redraws the previously highlighted row, finds the chosen item by identifier and redraws
        // that row, so only those two rows refresh.
        settingsAdapter.actionHandler = { actionItem ->
            adapter.notifyItemChanged(selectedIndex)
            selectedIndex = adapter.list.indexOfFirst { item ->
                item.identifier == actionItem.identifier
            }
            adapter.notifyItemChanged(selectedIndex)
        }
        // Row clicks go to AppSetActionHandler, which is given this activity.
        settingsAdapter.onClick = AppSetActionHandler(this)
        adapter = settingsAdapter
        (binding as AppSetBinding).recyclerView.adapter = adapter
    }

    override fun setupListeners() {
        val binding = binding as AppSetBinding
        // The header shows its icon, which closes the screen, and gives the title a fixed text
        // appearance and text.
        binding.emptyState.apply {
            icon.apply {
                isVisible = true
                setImageResource(2131231799)

                setOnClickListener { finish() }
            }
            title.apply {
                setTextAppearance(this@AppSetAct, 2131951911)
                setText(2131886976)
            }
        }
        // The action button also just finishes the activity.
        binding.actionButton.apply {
            setOnClickListener {
                finish()
            }
        }
    }

    override fun setupObservers() {}

    fun fragmentManager() = supportFragmentManager

    /**
     * The header title set here replaces the text given in setupListeners. The button text is a
     * format string filled with one decoded argument.
     */
    override fun bindData() {
        val binding = binding as AppSetBinding
        binding.emptyState.apply {
            title.text = getString(2131887016)
        }
        binding.actionButton.apply {
            text = getString(2131887193, StringDecoder.decode(""))
        }
    }
}
