package app.pdf.viewer;

import com.rennelio.all.ui.func.pdf.viewer.PDFViewerAct;

import app.pdf.AnnotationListener;

public final class ButtonStateListener implements AnnotationListener {
    public final PDFViewerAct activity;

    public ButtonStateListener(PDFViewerAct act) {
        this.activity = act;
    }

    public void updateButtons(boolean prevEnabled, boolean nextEnabled) {
        PDFViewerAct pDFViewerAct = this.activity;
        PDFViewerAct.bindingOf(pDFViewerAct).searchBar.prevButton.setEnabled(prevEnabled);
        PDFViewerAct.bindingOf(pDFViewerAct).searchBar.nextButton.setEnabled(nextEnabled);
    }
}
