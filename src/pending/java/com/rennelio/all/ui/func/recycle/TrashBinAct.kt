package com.rennelio.all.ui.func.recycle

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.bumptech.glide.c_2
import databinding.TrashBinBinding
import app.dialogs.SimpleActionDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.router.ScreenRouter
import app.strings.StringDecoder
import tracking.Analytics
import app.trash.ops.SelectionUi
import app.trash.ops.ToolbarClickListener
import app.trash.ops.TrashBinViewModel
import trashlist.TrashSelection
import viewext.show

class TrashBinAct : BaseActivity<TrashBinBinding>() {

    companion object {
        @JvmField
        var extraFromHome = "extra_from_home"

        init {
            // The plain default is replaced by the decoded key when the class loads.
            extraFromHome = StringDecoder.decode("")
        }
    }

    val viewModel by viewModels<TrashBinViewModel>()
    val adapter = TrashSelection()

    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@TrashBinAct.finish()
        }
    }

    override fun createBinding() = TrashBinBinding.inflate(layoutInflater)

    override fun setupContent() {
        adapter.listener = SelectionUi(this)
        binding.list.recyclerView.adapter = this.adapter
    }

    override fun setupViews() {
        binding.emptyState.apply {
            titleText.setTextAppearance(this@TrashBinAct, 2131951911)
            titleText.setText(2131886943)
            titleText.show()

            primaryAction.setImageResource(2131231799)
            primaryAction.setOnClickListener(ToolbarClickListener(this@TrashBinAct, 0))
            primaryAction.show()

            secondaryAction.setImageResource(2131231802)
            secondaryAction.setOnClickListener(ToolbarClickListener(this@TrashBinAct, 1))
            secondaryAction.show()
        }
        binding.toolbar.apply {
            backButton.setOnClickListener(ToolbarClickListener(this@TrashBinAct, 2))
            moreButton.setOnClickListener(ToolbarClickListener(this@TrashBinAct, 3))
        }
    }

    override fun loadData() {
        lifecycleScope.launch {
            viewModel.selection.collectLatest {
                adapter.updateSelected(it.selectedIds)
            }
        }
        lifecycleScope.launch {
            viewModel.files.collectLatest {
                binding.list.updateList(it)
                binding.emptyState.root.show(it.isEmpty())
            }
        }
        Analytics.getInstance().flush()
    }

    override fun setupScreen() {
        c_2.G(
            StringDecoder.decode(""),
            StringDecoder.decode(if (intent?.getBooleanExtra(extraFromHome, true) == true) "" else "")
        )
        ScreenRouter.open(
            this, StringDecoder.decode(""),
            { this@TrashBinAct.finish() },
            mapOf(StringDecoder.decode("") to viewModel.subtitle)
        )
        onBackPressedDispatcher.addCallback(backCallback)
    }

    fun showListDialog(folders: List<*>, isDeleteAll: Boolean) {
        val dialog = SimpleActionDialog()
        dialog.onConfirm = {
            this@TrashBinAct.viewModel.deleteSelectedFilesPhysically(folders)
        }
        dialog.title = StringDecoder.decode(if (isDeleteAll) "" else "")
        dialog.show(supportFragmentManager)
    }

}
