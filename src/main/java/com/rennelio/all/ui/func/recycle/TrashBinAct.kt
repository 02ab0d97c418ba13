package com.rennelio.all.ui.func.recycle

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.enums.EventTracker
import app.binding.TrashBinBinding
import app.dialogs.SimpleActionDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.router.ScreenRouter
import app.strings.StringDecoder
import app.support.Analytics
import app.trash.ops.SelectionUi
import app.trash.ops.ToolbarClickListener
import app.trash.ops.TrashBinViewModel
import app.consts.Constants
import app.trash.ops.CollectStateJob
import app.trash.ops.DeleteFilesJob
import app.trash.ops.ObserveSelectionJob
import app.trashbin.TrashBinHolder
import app.util.CoroutineUtils
import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.trash.list.TrashSelection
import viewext.show

class TrashBinAct : BaseActivity<TrashBinBinding>() {

    companion object helper : Constants {
        @JvmField
        var extraFromHome = "extra_from_home"

        init {
            // The plain default is replaced by the decoded key when the class loads.
            extraFromHome = StringDecoder.decode("")
        }

        override fun showTrash(activity: Activity, fromHome: Boolean) {
            val intent = app.core.IntentHelper.intentFor(TrashBinAct::class.java)
            app.core.IntentHelper.putExtras(intent, extraFromHome to fromHome)
            app.core.IntentHelper.start(intent, activity, false)
        }

        @JvmStatic
        fun open(activity: Activity, fromHome: Boolean) = showTrash(activity, fromHome)

        @JvmStatic
        fun start(activity: Activity, fromHome: Boolean) = showTrash(activity, fromHome)

        @JvmStatic
        fun bindingOf(activity: TrashBinAct): TrashBinBinding = activity.binding
    }

    fun fragmentManager(): FragmentManager = supportFragmentManager

    val viewModel by viewModels<TrashBinViewModel>()
    @JvmField val adapter = TrashSelection()

    @JvmField val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.selectAllState.value = false
        }
    }

    override fun createBinding() = TrashBinBinding.inflate(layoutInflater)

    override fun setupContent() {
        adapter.listener = SelectionUi(this)
        binding.content.recyclerView.adapter = this.adapter
    }

    override fun setupViews() {
        binding.toolbar.apply {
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
        binding.actionBar.apply {
            deleteButton.setOnClickListener(ToolbarClickListener(this@TrashBinAct, 2))
            actionButton.setOnClickListener(ToolbarClickListener(this@TrashBinAct, 3))
        }
    }

    override fun loadData() {
        CoroutineUtils.launch(lifecycleScope, null, ObserveSelectionJob(this, null), 3)
        CoroutineUtils.launch(lifecycleScope, null, CollectStateJob(this, null), 3)
        EventTracker.instance.scheduleFlush()
        TrashBinHolder.notifyFilesChanged()
    }

    override fun setupScreen() {
        EventTracker.instance.sendEvent(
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
            CoroutineUtils.launch(lifecycleScope, null, DeleteFilesJob(this@TrashBinAct, folders, null), 3)
        }
        dialog.extraValue = StringDecoder.decode(if (isDeleteAll) "" else "")
        dialog.show(supportFragmentManager)
    }

}
