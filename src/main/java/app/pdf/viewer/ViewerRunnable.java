package app.pdf.viewer;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import app.binding.PdfViewerBinding;

import app.strings.StringDecoder;

import kotlin.reflect.KProperty;

public final class ViewerRunnable implements java.lang.Runnable {
    public final int mode;
    public final PDFViewerAct activity;

    public ViewerRunnable(PDFViewerAct act, int i) {
        this.mode = i;
        this.activity = act;
    }

    @Override
    public final void run() {
        InputMethodManager inputMethodManager;
        int i = this.mode;
        PDFViewerAct pDFViewerAct = this.activity;
        switch (i) {
            case 0:
                int i2 = PDFViewerAct.viewerState;
                ((PdfViewerBinding) pDFViewerAct.getBinding()).searchBar.searchInput.requestFocus();
                View searchInput = ((PdfViewerBinding) pDFViewerAct.getBinding()).searchBar.searchInput;
                Object systemService = searchInput.getContext().getSystemService(StringDecoder.decode(""));
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                } else {
                    inputMethodManager = null;
                }
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(searchInput, 2);
                }
                break;
            default:
                KProperty[] propertyArr = LoadDocumentJob.delegatedProperties;
                PDFViewerAct.showPopupMenu(pDFViewerAct, true);
                break;
        }
    }
}
