package com.rennelio.all.ui.func.pdf.viewer

import androidx.recyclerview.widget.LinearLayoutManager

class PdfLayoutManager(val activity: PDFViewerAct) : LinearLayoutManager(1) {
    override fun e(): Boolean = activity.scrollEnabled
    override fun f(): Boolean = false
}
