package com.rennelio.all.ui.func.pdf.viewer

import androidx.recyclerview.widget.LinearLayoutManager

class PdfLayoutManager(val activity: PDFViewerAct) : LinearLayoutManager(activity, HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean = activity.scrollEnabled
    override fun canScrollVertically(): Boolean = false
}
