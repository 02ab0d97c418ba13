package com.rennelio.all.ui.func.pdf.merge.preview

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListBinding
import app.dispatch.DispatchLambda
import app.list.adapter.PageAdapter
import app.list.adapter.PageDragCallback
import app.merge.MergeClickListener
import app.merge.MergeUpdateAction
import app.merge.PreviewViewModel
import app.mime.DocumentItem
import app.router.ScreenRouter
import app.select.SelectViewModel
import app.strings.StringDecoder
import base.BaseActivity
import com.rennelio.all.R
import select.SelectOption

/**
 * Merge, step 3: the chosen PDFs in merge order. Rows are dragged by their handle to reorder them
 * and removed with their button; "add" picks more files; the merge button (two files or more)
 * asks each locked file's password, then the new file's name (PreviewLoadJob).
 */
class PDFCombinePreviewAct : BaseActivity<ListBinding>() {
    private val previewViewModel: PreviewViewModel by viewModels()
    val adapter = PageAdapter()
    val itemTouchHelper = ItemTouchHelper(PageDragCallback(adapter))

    /** The multi-file picker in add mode; the files it answers with are added to the end of the list. */
    val pickerLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == DEFAULT_CODE) {
                val picked = (result.data?.getSerializableExtra(SelectViewModel.KEY_SELECTED_DATA) as? List<*>)
                    ?.filterIsInstance<SelectOption>().orEmpty()
                addFiles(picked.map { it.document })
            }
        }

    fun getViewModel(): PreviewViewModel = previewViewModel

    override fun inflateBinding(): ListBinding = ListBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.footer.titleText.setText(R.string.merge_title)
        binding.footer.backIcon.apply {
            setImageResource(R.drawable.ic_back_2)
            setOnClickListener(MergeClickListener(this@PDFCombinePreviewAct, 1))
            visibility = View.VISIBLE
        }
        binding.footer.subtitleText.setText(R.string.merge_add)
        binding.footer.subtitleText.setOnClickListener(MergeClickListener(this, 2))
        binding.actionButton.setText(R.string.merge_action)
        binding.actionButton.setOnClickListener(MergeClickListener(this, 0))
        binding.actionButton.visibility = View.VISIBLE
        adapter.items = getViewModel().items
        adapter.listener = DispatchLambda(this, 10)
        adapter.menuListener = MergeUpdateAction(this, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    override fun initData() {
        if (getViewModel().items.isEmpty()) {
            val files = (intent.getSerializableExtra(EXTRA_FILES) as? List<*>)?.filterIsInstance<DocumentItem>().orEmpty()
            addFiles(files)
        } else {
            MergeUpdateAction(this, 0).invoke()
        }
    }

    /** Adds the [files] not listed yet, in their order, and updates the merge button. */
    fun addFiles(files: List<DocumentItem>) {
        val items = getViewModel().items
        for (file in files) {
            if (items.none { it.path == file.path }) items.add(file)
        }
        adapter.notifyDataSetChanged()
        MergeUpdateAction(this, 0).invoke()
    }

    /** Back goes through the place's full-screen ad, then leaves (navigateBack). */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        ScreenRouter.instance.open(this, StringDecoder.decode(""), MergeUpdateAction(this, 1), null)
    }

    private fun leave() {
        if (!isFinishing) super.onBackPressed()
    }

    companion object {
        /** The result code with which the picker hands back the files to add. */
        const val DEFAULT_CODE = Activity.RESULT_OK

        /** The extra holding the files to merge, in order (an ArrayList of DocumentItem). */
        @JvmField
        val EXTRA_FILES: String = StringDecoder.decode("")

        @JvmStatic
        fun navigateBack(activity: PDFCombinePreviewAct) {
            activity.leave()
        }
    }
}
