/*
 * Shows a toolbar with two panels: an edit bar with four tool buttons and a navigation bar with
 * previous and next search buttons. The editing and navigateMode flags hold the state, and
 * updateVisibility turns them into visibility for both panels and for the bar itself. Each button
 * gets a RedactClickListener with a fixed index from 0 to 5. The listener's type picks the host
 * activity. A type of 0 is a DocumentViewerAct, where only search does any work. Any other type is
 * a PDFViewerAct, whose toolbar, thumbnails and redaction view setEdit and selectTool show, hide
 * and configure.
 */
package com.rennelio.all.ui.custom.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PdfViewerBinding
import com.rennelio.all.R
import com.rennelio.all.ui.func.office.DocumentViewerAct
import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct
import app.pdf.tool.ToolMode
import app.pdf.tool.ToolType
import extensions.hide
import extensions.hideView
import extensions.showToast
import extensions.showView
import listeners.RedactBarListener
import redact.BarListener
import redact.RedactClickListener
import app.search.SearchDirection
import app.strings.StringDecoder
import app.enums.EventTracker

class DocumentRedactBar : FrameLayout {

    /**
     * Index of the selected tool, or -1 when none is selected. It is also passed to findViewById
     * to find the view whose selected state is toggled.
     */
    private var selectedIndex: Int = -1

    private var tool1 : LinearLayout
    private var tool2 : LinearLayout
    private var tool3 : LinearLayout
    private var tool4 : LinearLayout

    private var editBar : LinearLayout

    private var prevButton : AppCompatImageView
    private var nextButton : AppCompatImageView

    private var navigateBar : ConstraintLayout

    /**
     * The two modes are never left on together: turning either one on clears the other.
     */
    private var editing = false
    private var navigateMode = false

    /**
     * When false, selectTool rejects every tool type except ToolType.PAGE.
     */
    private var textToolEnabled = true

    /**
     * Every use casts this to RedactBarListener to read its type and activity.
     */
    var listener: BarListener? = null

    val isEditMode: Boolean
        get() = editing

    val isNavigateMode: Boolean
        get() = navigateMode

    fun setListener(barListener: RedactBarListener) {
        listener = barListener
    }

    /**
     * Goes through disableEdit, so it also clears the tool selection.
     */
    fun closeEditMode() = disableEdit()
    /**
     * Inflates the layout without attaching it, then looks up each child with a non-null
     * assertion, so a missing id throws here. The bar is added and the six buttons are bound to
     * indices 0 to 5. The final updateVisibility hides the bar, because both modes start false.
     */
    constructor(ctx: Context, att: AttributeSet?) : super(ctx, att) {
        val view = LayoutInflater.from(getContext())
            .inflate(R.layout.redact_tool_bar, this, false)

        this.tool1 = view.findViewById<LinearLayout>(R.id.edit_bar_1)!!
        this.tool2 = view.findViewById<LinearLayout>(R.id.edit_bar_2)!!
        this.tool3 = view.findViewById<LinearLayout>(R.id.edit_bar_3)!!
        this.tool4 = view.findViewById<LinearLayout>(R.id.edit_bar_4)!!

        this.editBar = view.findViewById<LinearLayout>(R.id.edit_function_layout)!!

        this.prevButton = view.findViewById<AppCompatImageView>(R.id.figure_search_back)!!
        this.nextButton = view.findViewById<AppCompatImageView>(R.id.figure_search_forward)!!

        this.navigateBar = view.findViewById<ConstraintLayout>(R.id.search_bar_layout)!!

        addView(view)

        this.tool1.setOnClickListener(RedactClickListener(this, 0))
        this.tool2.setOnClickListener(RedactClickListener(this, 1))
        this.tool3.setOnClickListener(RedactClickListener(this, 2))
        this.tool4.setOnClickListener(RedactClickListener(this, 3))

        this.prevButton.setOnClickListener(RedactClickListener(this, 4))
        this.nextButton.setOnClickListener(RedactClickListener(this, 5))

        updateVisibility()
    }

    /**
     * Refreshes the panels first, then updates the host. For a PDF host, true switches the toolbar
     * to its editing state: done button and edit title shown, other actions and the back button
     * hidden, and an event logged. False restores the normal state.
     */
    private fun setEdit(b: Boolean) {

        editing = b
        if (b) navigateMode = false

        updateVisibility()

        listener?.let {
            val barListener = it as RedactBarListener
            // A type 0 host only gets the local visibility change.
            when (barListener.type) {
                0 -> {}
                else -> {
                    val act = barListener.activity as PDFViewerAct
                    if (b) {
                        val tracker = act.eventTracker
                        EventTracker.logEvent(StringDecoder.decode(""), tracker.analytics)

                        val binding = act.binding as PdfViewerBinding
                        binding.toolbar.leftAction.visibility = View.GONE
                        binding.toolbar.centerAction.visibility = View.GONE
                        binding.toolbar.rightAction.visibility = View.GONE

                        binding.toolbar.doneButton.visibility = View.VISIBLE
                        binding.toolbar.editTitleView.visibility = View.VISIBLE
                        binding.toolbar.titleView.hide()

                        binding.backButton.hideView(act.fadeIn)
                    } else {
                        // Leaving edit mode undoes selectTool: drawing mode goes back on and the
                        // redaction view returns to ToolMode.NORMAL.
                        act.isDrawingMode = true
                        val binding = act.binding as PdfViewerBinding
                        binding.redactionView.setPageStatus(ToolMode.NORMAL)

                        binding.toolbar.doneButton.visibility = View.GONE

                        binding.toolbar.leftAction.visibility = View.VISIBLE
                        binding.toolbar.centerAction.visibility = View.VISIBLE
                        binding.toolbar.rightAction.visibility = View.VISIBLE

                        (binding.redactMode.container as LinearLayout).visibility = View.VISIBLE
                        binding.thumbnails.visibility = View.VISIBLE

                        binding.toolbar.titleView.visibility = View.VISIBLE
                        binding.toolbar.editTitleView.hide()

                        binding.backButton.showView(act.fadeOut)
                    }
                }
            }
        }
    }

    fun enableEdit() {
        setEdit(true)
    }

    /**
     * Unlike enableEdit, this also deselects the current tool and resets selectedIndex to -1. Any
     * index passed to selectTool afterwards is then applied, instead of being skipped as a repeat.
     */
    fun disableEdit() {
        setEdit(false)

        val v = findViewById<View>(selectedIndex)
        if (v != null) v.isSelected = false
        selectedIndex = -1
    }

    fun search(back: Boolean) {
        listener?.let {
            val barListener = it as RedactBarListener
            when (barListener.type) {
                // A type 0 host hands the step to officeApp, and nothing happens while officeApp
                // is null.
                0 -> {
                    val act = barListener.activity as DocumentViewerAct
                    if (back) {
                        act.officeApp?.findBackward()
                    } else {
                        act.officeApp?.findForward()
                    }
                }
                else -> {
                    val act = barListener.activity as PDFViewerAct
                    val dir = if (back) SearchDirection.BACKWARD else SearchDirection.FORWARD
                    var success = false
                    // pendingTask holds the search state: the pages that have matches, a quad list
                    // per position in pages, the current page, and the index of the current match
                    // on that page.
                    val result = act.pendingTask
                    if (result != null) {
                        // The step is added both to the match index and to the position in pages.
                        // Only a step of 1 counts as forward when picking the start match on a new
                        // page.
                        val step = dir.step
                        val pages = result.pages
                        val pageIndex = pages.indexOf(result.page)
                        val quadsList = result.quads
                        val pageQuads = quadsList[pageIndex]
                        // Stays -1 when the page has no quads. Example: current index 2 on a page
                        // with 3 quads, moving forward, gives 3, which is out of range, so
                        // nextIndex becomes -1 and the search moves to the next page.
                        var nextIndex = -1
                        if (pageQuads != null && pageQuads.isNotEmpty()) {
                            try {
                                nextIndex = result.index + step
                                // Throws when the next match lies outside this page.
                                pageQuads[nextIndex]
                            } catch (e: Exception) {
                                nextIndex = -1
                            }
                        }
                        if (nextIndex != -1) {
                            result.index = nextIndex
                            success = true
                        } else {
                            // Probing pages[nextPage] turns a position past either end into -1, so
                            // the search stops at the first or last page instead of wrapping.
                            // Example: position 0 moving backward gives -1, which throws, so
                            // nothing changes.
                            var nextPage = pageIndex + step
                            try {
                                pages[nextPage]
                            } catch (e: Exception) {
                                nextPage = -1
                            }
                            if (nextPage != -1) {
                                // Going backward starts at the last match of the previous page.
                                var newIndex = 0
                                // If the previous page has no quad list, the search starts at
                                // index 0.
                                if (step != 1) {
                                    val nextQuads = quadsList[nextPage]
                                    if (nextQuads != null) {
                                        newIndex = nextQuads.size - 1
                                    }
                                }
                                result.index = newIndex
                                result.page = pages[nextPage]
                                success = true
                            }
                        }
                    }
                    // On success, the redaction view scrolls only when the match is on another
                    // page, then the highlight boxes are refreshed. When no match is left, a toast
                    // is shown and the state is unchanged.
                    if (success) {
                        if (act.pendingTask!!.page != (act.binding as PdfViewerBinding).redactionView.getCurrentPage()) {
                            val binding = act.binding as PdfViewerBinding
                            val page = act.pendingTask!!.page
                            try {
                                // A failed scroll is only printed; the boxes are still refreshed.
                                binding.redactionView.gestureView?.setDisplayedViewIndex(page)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        (act.binding as PdfViewerBinding).redactionView.refreshSearchBoxes()
                    } else {
                        showToast(R.string.figure_search_no_more)
                    }
                }
            }
        }
    }

    fun selectTool(index: Int, mode: ToolMode, toolType: ToolType?) {
        // Returns early for -1 or for the tool already selected, so selecting the same tool again
        // neither logs an event nor reapplies the mode.
        if (index == -1 || index == selectedIndex) return

        // With text tools off, a non-PAGE tool leaves the selection unchanged. Only a PDF host
        // shows the toast.
        if (!textToolEnabled && toolType != ToolType.PAGE) {
            when ((listener as RedactBarListener).type) {
                0 -> {}
                else -> showToast(R.string.currently_not_support_annotations)
            }

            return
        }

        // The old view is deselected before the new one is marked, so at most one tool view is
        // selected through this method.
        var v = findViewById<View>(selectedIndex)
        if (v != null) v.isSelected = false
        findViewById<View>(index).also { v = it }
        v?.isSelected = true
        selectedIndex = index

        listener?.let {
            val barListener = it as RedactBarListener
            when (barListener.type) {
                0 -> {}
                else -> {
                    val act = barListener.activity as PDFViewerAct
                    val tracker = act.eventTracker
                    EventTracker.logEvent(StringDecoder.decode(""), tracker.analytics)
                    // For a PDF host, drawing mode is turned off, the redact container and
                    // thumbnails are hidden, the done button is shown, and the mode and tool type
                    // are passed to the redaction view.
                    act.isDrawingMode = false
                    val binding = act.binding as PdfViewerBinding
                    binding.toolbar.doneButton.visibility = View.VISIBLE
                    (binding.redactMode.container as LinearLayout).visibility = View.GONE

                    binding.thumbnails.hide()

                    binding.redactionView.setPageStatus(mode)
                    binding.redactionView.setEditType(toolType)

                    if (toolType != ToolType.PAGE) {
                        showToast(R.string.drag_to_select_area)
                    }
                }
            }
        }
    }

    /**
     * Each panel shows only when its own flag is on and the other is off. The whole bar is gone
     * when both flags are off. Example: navigateMode true and editing false gives a visible
     * navigation bar, a hidden edit bar and a visible bar.
     */
    fun updateVisibility() {

        navigateBar.visibility = if (navigateMode && !editing) View.VISIBLE else View.GONE
        editBar.visibility = if (!navigateMode && editing) View.VISIBLE else View.GONE

        this.visibility = if (navigateMode || editing) View.VISIBLE else View.GONE
    }

    /**
     * Unlike setEdit, this never touches the host activity's toolbar.
     */
    fun setNavigateMode(mode: Boolean) {
        this.navigateMode = mode
        if (mode) editing = false
        updateVisibility()
    }

    /**
     * Only the first three tools are dimmed to half opacity; tool4 keeps full opacity.
     */
    fun setTextToolEnable(e: Boolean) {
        textToolEnabled = e
        val a = if (e) 1f else 0.5f
        tool1.alpha = a
        tool2.alpha = a
        tool3.alpha = a
    }
}
